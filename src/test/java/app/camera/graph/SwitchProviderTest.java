package app.camera.graph;

import static com.google.android.gms.internal.play_billing.j1_2.*;
import static org.junit.Assert.*;

import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;
import app.capture.*;
import app.compat.QuirkSet;
import app.device.CameraDeviceInfo;
import app.flash.TorchFlashCorrection;
import app.pipeline.*;
import app.policy.*;
import app.provide.InstanceSupplier;
import app.quirks.CameraQuirks;
import app.usecase.*;
import app.zoom.IntrinsicZoomCalculator;
import java.util.*;
import java.util.concurrent.TimeoutException;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SwitchProviderTest {
    UseCaseGraphBuilder builder = new UseCaseGraphBuilder();
    UseCaseGraphFactories factories = new UseCaseGraphFactories();
    UseCaseGraphHolder holder = new UseCaseGraphHolder();
    InstanceSupplier plain = of(new CapturePipeline() {});

    static InstanceSupplier of(Object value) {
        return () -> value;
    }

    SwitchProvider at(int caseId) {
        return new SwitchProvider(builder, factories, holder, caseId);
    }

    List<Object> policies(Object... quirks) {
        factories.cameraQuirks = of(new CameraQuirks(new QuirkSet(quirks)));
        return List.of(((CaptureProcessorFactory) at(6).get()).flashPolicy, ((PreviewPipelineFactory) at(10).get()).quirkPolicy);
    }

    @Before
    public void wire() {
        holder.graphContext = new UseCaseGraphContext();
        builder.camera = holder.graphContext.camera = new UseCaseGraphBuilder.Camera();
        builder.camera.deviceInfo = new CameraDeviceInfo();
        factories.threads = of(new CameraThreads());
        factories.cameraStateAdapter = of(new CameraStateAdapter());
        factories.intrinsicZoomCalculator = of(new IntrinsicZoomCalculator());
        factories.cameraProperties = of(new CameraProperties("metadata"));
        factories.cameraQuirks = of(new CameraQuirks(new QuirkSet()));
        factories.zslControl = of(new ZslControlImpl());
        factories.requestBuilder = factories.surfaceManager = factories.sessionState = factories.captureOptions = of(null);
        holder.cameraConfigProvider = holder.captureCallbackProvider = of(null);
        holder.useCaseGraphProvider = at(1);
        holder.optionalProvider = at(2);
        holder.zslControlImplProvider = at(7);
        holder.capturePipelineTorchCorrectionProvider = at(9);
        holder.capturePipelineImplProvider = plain;
    }

    @Test
    public void casesBuildTheGraphFromTheHolder() {
        List<Class<?>> built = Arrays.asList(UseCaseGraphComponent.class, UseCaseGraph.class, null, ImageCaptureFactory.class,
                CameraPipelineFactory.class, plain.get().getClass(), CaptureProcessorFactory.class, ZslControlImpl.class,
                StreamSharingFactory.class, CameraQuirksTorchFlashPolicy.class, PreviewPipelineFactory.class, UseCaseGraphBuilder.Camera.class);
        for (int caseId = 0; caseId < 12; caseId++) {
            Object value = at(caseId).get();
            assertEquals(built.get(caseId), value == null ? null : value.getClass());
        }
        UseCaseGraph graph = ((UseCaseGraphComponent) at(0).get()).useCaseGraph;
        assertEquals(List.of(0, 1), List.of(graph.trigger.selector, graph.publisher.selector));
        assertSame(plain, ((CameraQuirksTorchFlashPolicy) at(9).get()).plainPipeline);
        assertThrows(AssertionError.class, () -> at(12).get());
    }

    @Test
    public void quirksFlagAndMetadataDecide() {
        assertEquals(List.of(NoOpQuirkPolicy.INSTANCE, NoOpQuirkPolicy.DEFAULT), policies());
        List<Object> torch = policies(new UseTorchAsFlashQuirk());
        assertTrue(torch.get(0) instanceof TorchFlashCorrection);
        assertSame(NoOpQuirkPolicy.DEFAULT, torch.get(1));
        assertTrue(policies(new TextureViewIsClosedQuirk()).get(1) instanceof DefaultQuirkPolicy);
        CameraQuirksTorchFlashPolicy.ENABLED = true;
        try {
            assertTrue(at(5).get() instanceof CameraQuirksTorchFlashPolicy);
        } finally {
            CameraQuirksTorchFlashPolicy.ENABLED = false;
        }
        factories.cameraProperties = of(new CameraProperties(null));
        assertThrows(NullPointerException.class, () -> at(7).get());
    }

    @Test
    public void overrideFailureIsReportedByKindThenFallbackRuns() {
        BillingSession session = new BillingSession();
        List<Object> reported = new ArrayList<>();
        SwitchProvider provider = new SwitchProvider(session, 0, null, () -> reported.add(session.failures.get(reported.size()).reason));
        provider.onFailure(new TimeoutException());
        provider.onFailure(new IllegalStateException());
        assertEquals(List.of(BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT, BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION), reported);
        assertEquals(List.of(28, BillingResults.CALL_FAILED), List.of(session.failures.get(1).code, session.failures.get(1).result));
        assertEquals(2, ShadowLog.getLogsForTag("BillingClientTesting").size());
    }
}

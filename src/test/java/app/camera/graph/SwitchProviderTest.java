package app.camera.graph;

import static com.google.android.gms.internal.play_billing.j1_2.*;
import static org.junit.Assert.*;

import androidx.camera.camera2.compat.quirk.*;
import app.capture.*;
import app.compat.*;
import app.device.*;
import app.flash.*;
import app.pipeline.*;
import app.policy.*;
import app.provide.*;
import app.quirks.*;
import app.usecase.*;
import app.zoom.*;
import java.util.*;
import java.util.concurrent.TimeoutException;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    List<Class<?>> policies(Object... quirks) {
        factories.cameraQuirks = of(new CameraQuirks(new QuirkSet(quirks)));
        return List.of(((CaptureProcessorFactory) at(6).get()).flashPolicy.getClass(), ((PreviewPipelineFactory) at(10).get()).quirkPolicy.getClass());
    }

    @Test
    public void casesBuildTheGraphAndPickPoliciesByQuirksAndFlag() {
        holder.graphContext = new UseCaseGraphContext();
        builder.camera = holder.graphContext.camera = new UseCaseGraphBuilder.Camera();
        builder.camera.deviceInfo = new CameraDeviceInfo();
        factories.threads = of(new CameraThreads());
        factories.cameraStateAdapter = of(new CameraStateAdapter());
        factories.intrinsicZoomCalculator = of(new IntrinsicZoomCalculator());
        factories.cameraProperties = of(new CameraProperties("metadata"));
        factories.zslControl = of(new ZslControlImpl());
        factories.requestBuilder = factories.surfaceManager = factories.sessionState = factories.captureOptions = of(null);
        holder.cameraConfigProvider = holder.captureCallbackProvider = of(null);
        holder.useCaseGraphProvider = at(1);
        holder.optionalProvider = at(2);
        holder.zslControlImplProvider = at(7);
        holder.capturePipelineTorchCorrectionProvider = at(9);
        holder.capturePipelineImplProvider = plain;
        UseCaseGraph graph = ((UseCaseGraphComponent) at(0).get()).useCaseGraph;
        assertEquals(List.of(0, 1), List.of(graph.trigger.selector, graph.publisher.selector));
        assertSame(builder.camera, at(11).get());
        assertSame(plain.get(), at(5).get());
        CameraQuirksTorchFlashPolicy.ENABLED = true;
        try {
            assertSame(plain, ((CameraQuirksTorchFlashPolicy) at(5).get()).plainPipeline);
        } finally {
            CameraQuirksTorchFlashPolicy.ENABLED = false;
        }
        assertEquals(List.of(NoOpQuirkPolicy.class, NoOpQuirkPolicy.class), policies());
        assertEquals(List.of(TorchFlashCorrection.class, NoOpQuirkPolicy.class), policies(new UseTorchAsFlashQuirk()));
        assertEquals(List.of(NoOpQuirkPolicy.class, DefaultQuirkPolicy.class), policies(new TextureViewIsClosedQuirk()));
        assertTrue(((CaptureProcessorFactory) at(6).get()).zslControl instanceof ZslControlImpl);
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
    }
}

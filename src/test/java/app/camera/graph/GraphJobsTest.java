/*
 * Exercises TaskRunner and SwitchProvider under Robolectric, with the class itself as the
 * SessionCallback. Its callbacks and most test lambdas append to the shared received list, so the
 * assertions also fix the order of deliveries. The builder, factories and holder fields go to each
 * SwitchProvider made by at, whose case id picks what get() returns, so a test fills those shared
 * objects in before reading any provider. JUnit makes a new instance per test, but the static
 * ENABLED flag is shared across tests.
 */
package app.camera.graph;

import static com.google.android.gms.internal.play_billing.j1_2.*;
import static org.junit.Assert.*;

import android.os.*;
import androidx.camera.camera2.compat.quirk.*;
import app.capture.*;
import app.compat.*;
import app.core.*;
import app.device.*;
import app.flash.*;
import app.pipeline.*;
import app.policy.*;
import app.provide.*;
import app.quirks.*;
import app.result.*;
import app.session.*;
import app.task.*;
import app.usecase.*;
import app.zoom.*;
import billing.BillingManager;
import common.ResultPair;
import java.util.*;
import java.util.concurrent.TimeoutException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GraphJobsTest implements SessionCallback {
    List<Object> received = new ArrayList<>();
    UseCaseGraphBuilder builder = new UseCaseGraphBuilder();
    UseCaseGraphFactories factories = new UseCaseGraphFactories();
    UseCaseGraphHolder holder = new UseCaseGraphHolder();
    InstanceSupplier plain = of(new CapturePipeline() {});

    /**
     * Returns the same value on every get(), so assertSame can compare what a provider hands back.
     */
    static InstanceSupplier of(Object value) {
        return () -> value;
    }

    SwitchProvider at(int caseId) {
        return new SwitchProvider(builder, factories, holder, caseId);
    }

    /**
     * Installs a CameraQuirks over the given quirks, builds the case 6 and case 10 factories, and
     * returns the classes of their flash and quirk policies, in that order.
     */
    List<Class<?>> policies(Object... quirks) {
        factories.cameraQuirks = of(new CameraQuirks(new QuirkSet(quirks)));
        return List.of(((CaptureProcessorFactory) at(6).get()).flashPolicy.getClass(), ((PreviewPipelineFactory) at(10).get()).quirkPolicy.getClass());
    }

    public void onSessionUpdate(Object config) {
        received.add("update " + config);
    }

    public void onSessionResult(Object config) {
        received.add("result " + config);
    }

    @Test
    public void finishedQueryGoesToBothCallbacks() {
        BillingSession session = new BillingSession();
        session.queryResult = BillingResults.CALL_FAILED;
        session.queryDetails = new ResultPair();
        bridge.ResultCallback products = response -> received.add(response.status.responseCode);
        // The products callback gets response code 6 before the result callback gets the query
        // result, so the expected list also checks that order.
        new TaskRunner(session, (ResultCallback) received::add, new MultiCallback(0, new BillingManager(), products), 0).run();
        assertEquals(List.of(6, session.queryResult), received);
    }

    @Test
    public void sessionUpdateAndResultGetTheConfig() {
        for (int taskId = 1; taskId < 3; taskId++) {
            // Task 1 passes the config to onSessionUpdate and task 2 passes it to onSessionResult.
            new TaskRunner(null, this, (ConfigProvider) () -> "config", taskId).run();
        }
        assertEquals(List.of("update config", "result config"), received);
    }

    @Test
    public void sessionIsCreatedThenListenerCalled() {
        CameraSessionFactory factory = new CameraSessionFactory();
        CameraSessionRequest request = new CameraSessionRequest();
        new TaskRunner(factory, request, received::add).run();
        assertSame(request, factory.sessions.get(0).request);
        // The listener gets one null, and List.of would reject a null element.
        assertEquals(Collections.singletonList(null), received);
    }

    @Test
    public void taskResultIsPostedAndAFailedTaskPostsNull() {
        for (CallableTask task : List.<CallableTask>of(() -> "done", () -> { throw new Exception(); })) {
            TaskRunner runner = new TaskRunner();
            runner.owner = task;
            runner.payload = (ResultHandler) received::add;
            runner.handler = new Handler(Looper.getMainLooper());
            runner.run();
        }
        // Results are posted to the main looper, so none arrive until it is idled. The throwing
        // task posts null, which Arrays.asList can hold.
        assertTrue(received.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("done", null), received);
    }

    @Test
    public void bindingsFollowHolderQuirksAndFlag() {
        holder.graphContext = new UseCaseGraphContext();
        builder.camera = holder.graphContext.camera = new UseCaseGraphBuilder.Camera();
        builder.camera.deviceInfo = new CameraDeviceInfo();
        factories.threads = of(new CameraThreads());
        factories.cameraStateAdapter = of(new CameraStateAdapter());
        factories.intrinsicZoomCalculator = of(new IntrinsicZoomCalculator());
        factories.cameraProperties = of(new CameraProperties("metadata"));
        factories.zslControl = of(new ZslControlImpl());
        factories.requestBuilder = factories.surfaceManager = factories.sessionState = factories.captureOptions = holder.cameraConfigProvider
                = holder.captureCallbackProvider = of(null);
        holder.useCaseGraphProvider = at(1);
        holder.optionalProvider = at(2);
        holder.zslControlImplProvider = at(7);
        holder.capturePipelineTorchCorrectionProvider = at(9);
        holder.capturePipelineImplProvider = plain;
        UseCaseGraph graph = ((UseCaseGraphComponent) at(0).get()).useCaseGraph;
        assertEquals(List.of(0, 1), List.of(graph.trigger.selector, graph.publisher.selector));
        assertSame(builder.camera, at(11).get());
        // With ENABLED false, case 5 returns the pipeline itself. With it true, it wraps the plain
        // supplier in a CameraQuirksTorchFlashPolicy.
        assertSame(plain.get(), at(5).get());
        CameraQuirksTorchFlashPolicy.ENABLED = true;
        assertSame(plain, ((CameraQuirksTorchFlashPolicy) at(5).get()).plainPipeline);
        // The flag is reset because it is static and would otherwise reach later tests.
        CameraQuirksTorchFlashPolicy.ENABLED = false;
        Class<?> noOp = NoOpQuirkPolicy.class;
        assertEquals(List.of(noOp, noOp), policies());
        // UseTorchAsFlashQuirk changes only the flash policy and TextureViewIsClosedQuirk only the
        // preview one. With no quirks, both are NoOp.
        assertEquals(List.of(TorchFlashCorrection.class, noOp), policies(new UseTorchAsFlashQuirk()));
        assertEquals(List.of(noOp, DefaultQuirkPolicy.class), policies(new TextureViewIsClosedQuirk()));
    }

    @Test
    public void overrideFailureReportsThenFallsBack() {
        BillingSession session = new BillingSession();
        List<Object> reported = new ArrayList<>();
        // The fallback reads failures at index reported.size(), which is 0 on the first call and 1
        // on the second. It works only if each onFailure records its failure before running the
        // fallback.
        SwitchProvider provider = new SwitchProvider(session, 0, null, () -> reported.add(session.failures.get(reported.size()).reason));
        provider.onFailure(new TimeoutException());
        provider.onFailure(new IllegalStateException());
        assertEquals(List.of(BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT, BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION), reported);
        assertEquals(List.of(28, BillingResults.CALL_FAILED), List.of(session.failures.get(1).code, session.failures.get(1).result));
    }
}

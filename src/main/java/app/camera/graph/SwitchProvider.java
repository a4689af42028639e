/*
 * Supplies objects for camera use-case graph wiring and handles a billing failure callback, with
 * one class serving unrelated roles chosen by caseId and by which constructor filled the three
 * untyped fields. The builder/factories/holder constructor pairs with get(), which switches on
 * caseId to fetch dependencies from the holder and factories providers and assemble pipeline
 * factories, controls and policies, picking quirk-dependent variants from the camera's quirk set.
 * The billing-session constructor pairs with onFailure, which reports the failure to the session
 * and then runs the fallback. Field types depend on the constructor, so each method's casts hold
 * only for instances built to match them.
 */
package app.camera.graph;

import android.util.Log;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;

import app.action.Action;
import app.billing.ResponseListener;
import app.capture.CameraCaptureCallback;
import app.capture.CameraStateAdapter;
import app.capture.ZslControl;
import app.capture.ZslControlImpl;
import app.compat.QuirkSet;
import app.core.CameraDeviceContext;
import app.device.CameraDeviceInfo;
import app.device.ZslSupport;
import app.device.ZslSupportChecks;
import app.flash.TorchFlashCorrection;
import app.inject.ValueSupplier;
import app.lang.Checks;
import app.pipeline.CameraConfigProvider;
import app.pipeline.CameraPipelineFactory;
import app.pipeline.CameraProperties;
import app.pipeline.CameraSurfaceManager;
import app.pipeline.CameraThreads;
import app.pipeline.CaptureOptionsProvider;
import app.pipeline.CapturePipeline;
import app.pipeline.CaptureProcessorFactory;
import app.pipeline.CaptureRequestBuilder;
import app.pipeline.CaptureSessionState;
import app.pipeline.ImageCaptureFactory;
import app.pipeline.PreviewPipelineFactory;
import app.pipeline.StreamSharingFactory;
import app.pipeline.UseCaseGraphComponent;
import app.policy.CameraQuirksTorchFlashPolicy;
import app.policy.DefaultQuirkPolicy;
import app.policy.FlashPolicy;
import app.policy.NoOpQuirkPolicy;
import app.policy.QuirkPolicy;
import app.provide.InstanceSupplier;
import app.quirks.CameraQuirks;
import app.scope.Scope;
import app.source.Source;
import app.torch.TorchControl;
import app.usecase.UseCaseGraph;
import app.usecase.UseCaseGraphBuilder;
import app.usecase.UseCaseGraphContext;
import app.usecase.UseCaseGraphDeferredProvider;
import app.usecase.UseCaseGraphFactories;
import app.usecase.UseCaseGraphHolder;
import app.util.LogFlags;
import app.util.Validations;
import app.zoom.IntrinsicZoomCalculator;

import com.google.android.gms.internal.play_billing.j1_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

public final class SwitchProvider implements ValueSupplier {
   /**
    * first, second and third are untyped so the four constructors can share them; for example the
    * billing constructor puts the listener in first, the fallback in second and the session in
    * third.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Selects the branch in get(); values 0 to 11 are handled and any other value raises
    * AssertionError there.
    */
   public final int caseId;

   /**
    * The name goes to third and the two lists to first and second.
    */
   public SwitchProvider(int caseId, String name, ArrayList list, ArrayList otherList) {
      this.caseId = caseId;
      this.third = name;
      this.first = list;
      this.second = otherList;
   }

   /**
    * Only this constructor stores the builder, factories and holder types that get() casts first,
    * third and second to.
    */
   public SwitchProvider(UseCaseGraphBuilder builder, UseCaseGraphFactories factories, UseCaseGraphHolder holder, int caseId) {
      this.first = builder;
      this.second = factories;
      this.third = holder;
      this.caseId = caseId;
   }

   /**
    * requireNonNull makes a null session fail here with NullPointerException instead of later
    * inside onFailure, which reads the session back from third.
    */
   public SwitchProvider(BillingSession session, int caseId, ResponseListener listener, Runnable fallback) {
      this.caseId = caseId;
      this.first = listener;
      this.second = fallback;
      Objects.requireNonNull(session);
      this.third = session;
   }

   /**
    * Source lands in first, action in second and scope in third.
    */
   public SwitchProvider(int caseId, Scope scope, Action action, Source source) {
      this.first = source;
      this.caseId = caseId;
      this.second = action;
      this.third = scope;
   }

   /**
    * Both branches report the same code 28 with CALL_FAILED and differ only in the reason value
    * and log message: a TimeoutException selects the timeout reason, anything else the exception
    * reason. The fallback stored in second runs afterwards in either case.
    */
   public void onFailure(Throwable e) {
      boolean timedOut = e instanceof TimeoutException;
      BillingSession session = (BillingSession)this.third;
      if (timedOut) {
         j1_2 reason = j1_2.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT;
         session.reportFailure(28, BillingResults.CALL_FAILED, reason);
         com.google.android.gms.internal.play_billing.v_2.i("BillingClientTesting",
               "Asynchronous call to Billing Override Service timed out.", e);
      } else {
         j1_2 reason = j1_2.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION;
         session.reportFailure(28, BillingResults.CALL_FAILED, reason);
         com.google.android.gms.internal.play_billing.v_2.i("BillingClientTesting",
               "An error occurred while retrieving billing override.", e);
      }

      ((Runnable)this.second).run();
   }

   // Builds the dependency selected by caseId.
   @Override
   public Object get() {
      // All three casts run before the switch, so every case, even one that ignores the builder,
      // needs the fields to hold these types or null, or the cast throws ClassCastException.
      UseCaseGraphBuilder builder = (UseCaseGraphBuilder)this.first;
      UseCaseGraphHolder holder = (UseCaseGraphHolder)this.third;
      UseCaseGraphFactories factories = (UseCaseGraphFactories)this.second;
      switch(this.caseId) {
         case 0: {
            UseCaseGraph useCaseGraph = (UseCaseGraph)holder.useCaseGraphProvider.get();
            CameraThreads threads = (CameraThreads)factories.threads.get();
            // only a null value is expected from this provider
            if (holder.optionalProvider.get() != null) {
               throw new ClassCastException();
            }

            CameraConfigProvider cameraConfigProvider = (CameraConfigProvider)holder.cameraConfigProvider.get();
            // The state listener, capture callback and controls are passed as unresolved
            // providers, unlike the graph, threads and config, which are fetched here first.
            return new UseCaseGraphComponent(
               useCaseGraph, threads, cameraConfigProvider, holder.stateListenerProvider, holder.captureCallbackProvider, holder.controlsProvider
            );
         }
         case 1: {
            UseCaseGraphContext graphContext = holder.graphContext;
            CameraStateAdapter cameraStateAdapter = (CameraStateAdapter)factories.cameraStateAdapter.get();
            // getClass() acts as a null check: a null context throws NullPointerException here
            // before the adapter is checked or used.
            graphContext.getClass();
            Checks.checkNotNull("cameraStateAdapter", cameraStateAdapter);
            // The debug line is written only when the CXCP log flag is enabled.
            if (LogFlags.isEnabled("CXCP")) {
               Log.d("CXCP", "Prepared UseCaseGraphContext (Deferred)");
            }

            // The two deferred providers wrap the same context and differ only in the int passed,
            // 0 and 1; they fill the first and last slots of UseCaseGraph.
            UseCaseGraphDeferredProvider trigger = new UseCaseGraphDeferredProvider(graphContext, 0);
            UseCaseGraphDeferredProvider publisher = new UseCaseGraphDeferredProvider(graphContext, 1);
            return new UseCaseGraph(trigger, cameraStateAdapter, graphContext.cameraGraph, publisher);
         }
         case 2:
            // Only the null check on graphContext has an effect; this case yields null every time.
            holder.graphContext.getClass();
            return null;
         case 3:
            // The image-capture provider is handed over unresolved, while threads are fetched now.
            return new ImageCaptureFactory(
               holder.imageCaptureProvider,
               (CameraThreads)factories.threads.get()
            );
         case 4:
            // The graph, threads and device context are resolved immediately; controls, request
            // processor and state listener go in as providers.
            return new CameraPipelineFactory(
               holder.controlsProvider,
               holder.requestProcessorProvider,
               (UseCaseGraph)holder.useCaseGraphProvider.get(),
               holder.stateListenerProvider,
               (CameraThreads)factories.threads.get(),
               (CameraDeviceContext)builder.camera.deviceContext
            );
         case 5: {
            InstanceSupplier capturePipelineImplProvider = holder.capturePipelineImplProvider;
            InstanceSupplier capturePipelineTorchCorrectionProvider = holder.capturePipelineTorchCorrectionProvider;
            // Both providers are null-checked before either is used, so a missing one fails even
            // when the flag would pick the other.
            Checks.checkNotNull("capturePipelineImplProvider", capturePipelineImplProvider);
            Checks.checkNotNull("capturePipelineTorchCorrectionProvider", capturePipelineTorchCorrectionProvider);
            Object pipeline;
            // The static ENABLED flag decides the pipeline: true takes the torch-corrected
            // provider, false the plain one, and either result must be non-null before the cast.
            if (CameraQuirksTorchFlashPolicy.ENABLED) {
               pipeline = capturePipelineTorchCorrectionProvider.get();
               Checks.checkNotNullResult("get(...)", pipeline);
               return (CapturePipeline)pipeline;
            } else {
               pipeline = capturePipelineImplProvider.get();
               Checks.checkNotNullResult("get(...)", pipeline);
               return (CapturePipeline)pipeline;
            }
         }
         case 6: {
            ZslControlImpl zslControlImpl = (ZslControlImpl)holder.zslControlImplProvider.get();
            CaptureRequestBuilder requestBuilder = (CaptureRequestBuilder)factories.requestBuilder.get();
            CameraSurfaceManager surfaceManager = (CameraSurfaceManager)factories.surfaceManager.get();
            CaptureSessionState sessionState = (CaptureSessionState)factories.sessionState.get();
            CameraThreads threads = (CameraThreads)factories.threads.get();
            CaptureOptionsProvider captureOptions = (CaptureOptionsProvider)factories.captureOptions.get();
            CameraQuirks cameraQuirks = (CameraQuirks)factories.cameraQuirks.get();
            TorchControl torchControl = factories.torchControlFactory.create();
            IntrinsicZoomCalculator zoomCalculator = (IntrinsicZoomCalculator)factories.intrinsicZoomCalculator.get();
            Checks.checkNotNull("cameraQuirks", cameraQuirks);
            Checks.checkNotNull("intrinsicZoomCalculator", zoomCalculator);
            FlashPolicy flashPolicy;
            // TorchFlashCorrection is chosen only when the camera's quirks include
            // UseTorchAsFlashQuirk; a device without that quirk gets the shared
            // NoOpQuirkPolicy.INSTANCE instead.
            if (cameraQuirks.getQuirks().has(UseTorchAsFlashQuirk.class)) {
               flashPolicy = new TorchFlashCorrection(cameraQuirks, torchControl, zoomCalculator);
            } else {
               flashPolicy = NoOpQuirkPolicy.INSTANCE;
            }

            return new CaptureProcessorFactory(
               zslControlImpl,
               requestBuilder,
               surfaceManager,
               sessionState,
               threads,
               captureOptions,
               flashPolicy,
               (CameraProperties)factories.cameraProperties.get(),
               holder.requestProcessorProvider,
               (UseCaseGraph)holder.useCaseGraphProvider.get()
            );
         }
         case 7: {
            CameraProperties cameraProperties = (CameraProperties)factories.cameraProperties.get();
            UseCaseGraph useCaseGraph = (UseCaseGraph)holder.useCaseGraphProvider.get();
            ZslControl zslControl = (ZslControl)factories.zslControl.get();
            CameraThreads threads = (CameraThreads)factories.threads.get();
            factories.sessionConfig();
            // Each input is null-checked before the ZslControlImpl is created, and
            // ZslSupportChecks.verify runs on the camera metadata before that instance is
            // returned.
            Checks.checkNotNull("cameraProperties", cameraProperties);
            Checks.checkNotNull("useCaseGraphContext", useCaseGraph);
            Checks.checkNotNull("zslControl", zslControl);
            Checks.checkNotNull("threads", threads);
            ZslControlImpl zslControlImpl = new ZslControlImpl();
            ZslSupport.Companion.getClass();
            ZslSupportChecks.verify(cameraProperties.metadata);
            return zslControlImpl;
         }
         case 8:
            return new StreamSharingFactory(
               (UseCaseGraph)holder.useCaseGraphProvider.get(),
               factories.sessionConfig()
            );
         case 9: {
            CameraProperties cameraProperties = (CameraProperties)factories.cameraProperties.get();
            InstanceSupplier capturePipelineImplProvider = holder.capturePipelineImplProvider;
            CameraThreads threads = (CameraThreads)factories.threads.get();
            CameraSurfaceManager surfaceManager = (CameraSurfaceManager)factories.surfaceManager.get();
            // Unlike case 5, this hands over the plain pipeline provider itself rather than a
            // pipeline taken from it.
            return new CameraQuirksTorchFlashPolicy(cameraProperties, capturePipelineImplProvider, threads, surfaceManager);
         }
         case 10: {
            CameraThreads threads = (CameraThreads)factories.threads.get();
            CameraDeviceInfo deviceInfo = (CameraDeviceInfo)builder.camera.deviceInfo;
            // Device info is validated before the quirks are read, so an invalid device fails
            // ahead of policy selection.
            Validations.requireValid(deviceInfo);
            CameraQuirks cameraQuirks = (CameraQuirks)factories.cameraQuirks.get();
            Checks.checkNotNull("cameraQuirks", cameraQuirks);
            QuirkSet quirks = cameraQuirks.getQuirks();
            QuirkPolicy policy;
            // Any one of the three quirks selects DefaultQuirkPolicy; NoOpQuirkPolicy.DEFAULT is
            // used only when none is present. For example, a device reporting only
            // TextureViewIsClosedQuirk gets DefaultQuirkPolicy.
            if (!quirks.has(ConfigureSurfaceToSecondarySessionFailQuirk.class)
               && !quirks.has(PreviewOrientationIncorrectQuirk.class)
               && !quirks.has(TextureViewIsClosedQuirk.class)) {
               policy = NoOpQuirkPolicy.DEFAULT;
            } else {
               policy = new DefaultQuirkPolicy();
            }

            CameraCaptureCallback captureCallback = (CameraCaptureCallback)holder.captureCallbackProvider.get();
            return new PreviewPipelineFactory(threads, deviceInfo, policy, captureCallback);
         }
         case 11:
            // Reads camera from the graph context directly; a null context throws
            // NullPointerException here.
            return holder.graphContext.camera;
         default:
            // Any caseId outside 0 to 11 ends here, carrying the id in the error.
            throw new AssertionError(this.caseId);
      }
   }
}

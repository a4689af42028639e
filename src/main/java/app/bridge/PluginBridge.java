/*
 * Routes calls from several unrelated Android and Flutter plugin roles through one class, with
 * each instance taking a single role. Each constructor sets `kind` and stores the two objects that
 * role needs in `primary` and `secondary`. Each method casts those fields to the types its own
 * role expects, so calling a method on an instance built for another role fails with a
 * ClassCastException. The roles include platform-view forwarding, share-channel calls,
 * surface-processor callbacks, billing event logging, camera stream-spec resolution, recycler
 * child search, glyph checks and transport-backend lookup. Only `onSuccess`, `onFailure` and the
 * single-int constructor branch on `kind`; the other methods depend only on what the two fields
 * hold.
 */
package app.bridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import app.camera.graph.GraphCallback;
import app.camera.graph.GraphRequest;
import app.camera.graph.ProductEntry;
import app.core.DynamicRange;
import app.core.UseCase;

import base.SharedHolder;

import billinglog.LogSink;
import billinglog.PayloadTransformer;

import callbacks.ResizeCallback;

import calls.MethodCallInfo;

import cameraext.CameraSupport;

import camerainternal.AttachedSurfaceInfo;
import camerainternal.CameraConfig;
import camerainternal.CameraConfigOptions;
import camerainternal.CameraInfo;
import camerainternal.DefaultSessionProcessor;
import camerainternal.SessionProcessor;
import camerainternal.SpecResult;
import camerainternal.StreamSpec;
import camerainternal.SurfaceConfig;
import camerainternal.SurfaceSizeDefinition;
import camerainternal.SurfaceSpec;
import camerainternal.UseCaseConfig;

import cameraselect.CameraDevices;
import cameraselect.CheckingMethod;
import cameraselect.CheckingParams;
import cameraselect.CombinationRegistry;
import cameraselect.SupportedCombinations;

import camerautil.ConfigOptions;
import camerautil.DisplaySizes;

import channels.InputTarget;
import channels.PlatformViewsHandler;
import channels.ResultListener;
import channels.ViewCreationRequest;
import channels.ViewResizeRequest;

import checks.NullChecks;

import collections.IterableUtil;
import collections.ListUtil;
import collections.MapUtil;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.play_billing.B1_2;
import com.google.android.gms.internal.play_billing.C1_2;
import com.google.android.gms.internal.play_billing.f1_2;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.l1;
import com.google.android.gms.internal.play_billing.p1_2;
import com.google.android.gms.internal.play_billing.u0_2;
import com.google.android.gms.internal.play_billing.v_2;
import com.google.android.gms.internal.play_billing.w1_2;
import com.google.android.gms.internal.play_billing.x1_2;
import com.google.android.gms.internal.play_billing.y1_2;

import destinations.TransportDestinations;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import dualprocessing.DualSurfaceProcessor;

import emoji.GlyphChecker;
import emoji.GlyphEntry;
import emoji.GlyphProcessor;
import emoji.GlyphSpan;

import emojiwidget.GlyphEditableFactory;
import emojiwidget.GlyphTextWatcher;

import encoding.PayloadEncoding;

import engine.EngineHooks;

import errors.UnmatchedCaseError;

import events.EventStream;

import fontmeta.MetadataItem;

import futures.ResultCallback;

import geometry.SizeUtil;

import helpers.Checks;
import helpers.CoreInit;
import helpers.Logger;
import helpers.StabilizationHelper;
import helpers.SurfaceTargets;

import highspeed.HighSpeedResolver;

import holders.ContextHolder;

import inject.InstanceProvider;

import inputcompat.InputCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import messaging.CallHandler;
import messaging.Messenger;
import messaging.StreamListener;
import messaging.StreamSink;

import metadata.Descriptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pipeline.PipelineConfig;
import pipeline.PipelineNode;

import plugins.PluginHelper;
import plugins.PluginHost;

import processing.OutputConfig;
import processing.ProcessorOutput;
import processing.SurfaceProcessorImpl;

import quirks.DeviceQuirks;

import recycler.BoundFlags;
import recycler.LayoutManager;
import recycler.RecyclerLayoutParams;
import recycler.ViewBoundsCallback;

import registry.RegistryClient;
import registry.RegistryOwner;

import resolution.ConfigPair;
import resolution.DynamicRangeResolver;
import resolution.RangeLookup;
import resolution.SpecResolutionResult;

import share.ShareManager;

import stabilization.StabilizationMode;

import status.StatusReporter;

import storage.ConfigProvider;
import storage.Store;
import storage.StoreConfig;

import streamsharing.StreamSharing;

import support.SupportInit;

import transport.RuntimeHolder;

import typeface.FontInfo;

import widgets.GlyphEditText;

// Multi-purpose bridge; `kind` selects which role an instance plays.
public final class PluginBridge implements RegistryClient, ResultCallback, GraphCallback, InstanceProvider, CallHandler, io.flutter.plugin.platform.g, PlatformViewsHandler, StreamListener {

    /**
     * Fixed at construction and never changed. It is read only by the switches in onSuccess,
     * onFailure and the int-only constructor, where 12 and 9 choose a branch and every other value
     * takes the default path.
     */
    public final int kind;
    /**
     * Role-dependent first object. For the event-stream role it holds the sink from onListen and
     * is nulled by onCancel. For the billing logger it holds the current log context, which the
     * result-code log methods replace with a rebuilt copy.
     */
    public Object primary;
    /**
     * Role-dependent second object. putAnnotation and getBackendFactory fill it lazily when it
     * starts out null, so those roles must be built with a null secondary or with a map of the
     * expected type.
     */
    public Object secondary;

    public static PluginHelper sharedHelper;

    /**
     * Leaves secondary null, which suits the lazily filled roles such as putAnnotation and
     * getBackendFactory.
     */
    public PluginBridge(int kind, Object primary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = null;
    }

    /**
     * Goes through the BridgeSettings constructor, so the result has kind 4, a fresh
     * BridgeRegistry in secondary, and CoreInit.ensureReady has already run.
     */
    public static PluginBridge createDefault() {
        return new PluginBridge(new BridgeSettings());
    }

    /**
     * Deletes a whole GlyphSpan with one key press, so a multi-character glyph never loses part of
     * itself. It returns true only after deleting, and returns false when a modifier is held, when
     * there is no caret, when text is selected, or when no span borders or holds the caret.
     * Example: a span over [3,5) with the caret at 5 and isForward false gives spanEnd == caret,
     * so chars 3 and 4 are removed. With the caret at 4, the span is removed in either direction.
     */
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent event, boolean isForward) {
        // Any held modifier (shift, ctrl, alt and so on) leaves the key to default handling.
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Selection returns -1 when the editable has no selection. A non-empty range is left to
        // the normal delete, which already removes whole characters.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        // A zero-length query also returns spans that only touch the caret at their start or end,
        // so each candidate is filtered by the direction test below.
        GlyphSpan[] spans = editable.getSpans(selectionStart, selectionEnd, GlyphSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        int collapsedCursor = selectionStart;
        for (GlyphSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            // Forward delete takes a span that starts at the caret, backspace takes one that ends
            // at it, and a caret strictly inside a span takes it either way. Example: a span [2,6)
            // with the caret at 2 and backspace (isForward false) does not match, because spanEnd
            // is 6 and 2 is not strictly inside.
            if (((isForward && spanStart == collapsedCursor) || (!isForward && spanEnd == collapsedCursor)) || (collapsedCursor > spanStart && collapsedCursor < spanEnd)) {
                // Only the first matching span is removed, and the method returns at once, so
                // overlapping spans need more key presses.
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }

    /**
     * Each per-view call in this group first passes the id to secondary's n and then hands the
     * request unchanged to primary's r0 delegate. Keep that order when adding similar forwarding
     * methods.
     */
    @Override
    public void createForPlatformViewLayer(ViewCreationRequest call) {
        ((io.flutter.plugin.platform.i_2) this.secondary).n(call.viewId);
        ((io.flutter.plugin.platform.j_2) this.primary).r0.createForPlatformViewLayer(call);
    }

    @Override
    public void resize(ViewResizeRequest request, ResizeCallback callback) {
        ((io.flutter.plugin.platform.i_2) this.secondary).n(request.viewId);
        ((io.flutter.plugin.platform.j_2) this.primary).r0.resize(request, callback);
    }

    @Override
    public void setDirection(int id, int slot) {
        ((io.flutter.plugin.platform.i_2) this.secondary).n(id);
        ((io.flutter.plugin.platform.j_2) this.primary).r0.setDirection(id, slot);
    }

    @Override
    public void offset(int id, double dx, double dy) {
        ((io.flutter.plugin.platform.i_2) this.secondary).n(id);
        ((io.flutter.plugin.platform.j_2) this.primary).r0.offset(id, dx, dy);
    }

    /**
     * Unlike the id-based methods, touch forwarding skips the call to secondary's n and goes only
     * to primary's r0.
     */
    @Override
    public void onTouch(GraphRequest info) {
        ((io.flutter.plugin.platform.j_2) this.primary).r0.onTouch(info);
    }

    /**
     * Returns whatever primary's r0 reports for the texture layer, without notifying secondary
     * first.
     */
    @Override
    public long createForTextureLayer(GraphRequest info) {
        return ((io.flutter.plugin.platform.j_2) this.primary).r0.createForTextureLayer(info);
    }

    /**
     * Handles the share channel, which allows at most one pending result at a time;
     * ShareManager.idle marks whether that slot is free. A "share" call keeps its result pending
     * in the manager until it is answered elsewhere. Any other method, and any failure, frees the
     * slot again and answers at once. Arguments must be a Map for every method name, including
     * ones that end up notImplemented.
     */
    @Override
    public void onMethodCall(MethodCallInfo call, ResultListener result) {
        NullChecks.checkNotNullParameter("call", call);
        Object obj = call.arguments;
        // Rejects the call before any manager state changes, so a previous pending share is still
        // intact when this throws.
        if (!(obj instanceof Map)) {
            throw new IllegalArgumentException("Map arguments expected");
        }
        ShareManager manager = (ShareManager) this.secondary;
        manager.getClass();
        AtomicBoolean idleFlag = manager.idle;
        ResultListener resultListener = manager.pendingResult;
        // Claims the free slot atomically. Both branches then leave idle false, set
        // SharePlusPendingIntent.a to the empty string and store the new result, so they differ
        // only in what happens to an older result.
        if (idleFlag.compareAndSet(true, false)) {
            SharePlusPendingIntent.a = "";
            idleFlag.set(false);
            manager.pendingResult = result;
        } else {
            // A share still waiting from an earlier call gets success with the unavailable marker
            // before it is replaced, so that caller is answered rather than dropped.
            if (resultListener != null) {
                resultListener.success("dev.fluttercommunity.plus/share/unavailable");
            }
            SharePlusPendingIntent.a = "";
            idleFlag.set(false);
            manager.pendingResult = result;
        }
        try {
            // The result stays pending in manager.pendingResult, while the slot stays taken until
            // it is answered outside this method.
            if (NullChecks.areEqual(call.method, "share")) {
                SharedHolder holder = (SharedHolder) this.primary;
                NullChecks.checkNotNull(obj);
                holder.share((Map) obj);
            } else {
                // Only a share waits for the share sheet; any other call gives the slot back.
                manager.idle.set(true);
                manager.pendingResult = null;
                result.notImplemented();
            }
        } catch (Throwable error) {
            manager.idle.set(true);
            manager.pendingResult = null;
            result.error("Share failed", error.getMessage(), error);
        }
    }

    /**
     * Receives a processor output once a downstream surface is ready. Kind 12 reads a
     * SurfaceProcessorImpl from CameraSupport in secondary, and every other kind reads a
     * DualSurfaceProcessor from the SharedHolder in secondary. If that processor is released, the
     * output is closed here, because nothing else would take it. Otherwise the output is handed to
     * runSafely inside a BridgeTask (13 or 17) paired with a BridgeAction(10) that also holds it.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 12:
                ProcessorOutput output = (ProcessorOutput) obj;
                output.getClass();
                SurfaceProcessorImpl processor = ((CameraSupport) this.secondary).processor;
                if (processor.released.get()) {
                    output.close();
                    return;
                } else {
                    processor.runSafely(new BridgeTask(13, processor, output), new BridgeAction(10, output));
                    return;
                }
            default:
                ProcessorOutput output2 = (ProcessorOutput) obj;
                output2.getClass();
                DualSurfaceProcessor dualProcessor = (DualSurfaceProcessor) ((SharedHolder) this.secondary).value;
                if (dualProcessor.released.get()) {
                    output2.close();
                    return;
                } else {
                    dualProcessor.runSafely(new BridgeTask(17, dualProcessor, output2), new BridgeAction(10, output2));
                    return;
                }
        }
    }

    /**
     * Only logs and never rethrows. Target 2 failing with a CancellationException is treated as
     * expected and logged at debug level, while every other target or error is a warning that
     * includes the description from SurfaceTargets. Kind 12 and the default branch differ only in
     * the log tag.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (this.kind) {
            case 12:
                int target = ((OutputConfig) this.primary).targets;
                if (target == 2 && (error instanceof CancellationException)) {
                    Logger.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    return;
                } else {
                    Logger.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + SurfaceTargets.describe(target), error);
                    return;
                }
            default:
                int target2 = ((OutputConfig) this.primary).targets;
                if (target2 == 2 && (error instanceof CancellationException)) {
                    Logger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    return;
                } else {
                    Logger.warn("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + SurfaceTargets.describe(target2), error);
                    return;
                }
        }
    }

    /**
     * Calls primary's a before secondary's a, the reverse of the secondary-first order the
     * per-view methods use.
     */
    @Override
    public void a() {
        ((io.flutter.plugin.platform.j_2) this.primary).a();
        ((io.flutter.plugin.platform.i_2) this.secondary).a();
    }

    /**
     * The same bridge object is stored in both delegates, in e0.a on primary and c0.a on
     * secondary.
     */
    @Override
    public void c(io.flutter.view.k_2 bridge) {
        ((io.flutter.plugin.platform.j_2) this.primary).e0.a = bridge;
        ((io.flutter.plugin.platform.i_2) this.secondary).c0.a = bridge;
    }

    /**
     * After cancellation there is no sink until the next onListen, so code that emits through
     * primary must check it for null. The Messenger constructor leaves primary null until the
     * first listen as well.
     */
    @Override
    public void onCancel() {
        this.primary = null;
    }

    /**
     * Same secondary-then-primary order as the other id-based calls, ending with primary's
     * r0.dispose.
     */
    @Override
    public void dispose(int viewId) {
        ((io.flutter.plugin.platform.i_2) this.secondary).n(viewId);
        ((io.flutter.plugin.platform.j_2) this.primary).r0.dispose(viewId);
    }

    /**
     * The boolean comes from primary's own f, not from its r0 delegate, after secondary has been
     * given the id.
     */
    @Override
    public boolean f(int viewId) {
        ((io.flutter.plugin.platform.i_2) this.secondary).n(viewId);
        return ((io.flutter.plugin.platform.j_2) this.primary).f(viewId);
    }

    /**
     * Passes the same id to both objects, secondary first.
     */
    @Override
    public void n(int viewId) {
        ((io.flutter.plugin.platform.i_2) this.secondary).n(viewId);
        ((io.flutter.plugin.platform.j_2) this.primary).n(viewId);
    }

    @Override
    public void clearFocus(int viewId) {
        ((io.flutter.plugin.platform.i_2) this.secondary).n(viewId);
        ((io.flutter.plugin.platform.j_2) this.primary).r0.clearFocus(viewId);
    }

    /**
     * Keeps only the newest sink; a second listen replaces the first without notice.
     */
    @Override
    public void onListen(StreamSink sink) {
        this.primary = sink;
    }

    /**
     * Writes the flag straight into r0.Y.n0 on primary, without notifying secondary.
     */
    @Override
    public void synchronizeToNativeViewHierarchy(boolean enabled) {
        ((io.flutter.plugin.platform.j_2) this.primary).r0.Y.n0 = enabled;
    }

    /**
     * Builds a new Store on every call from the context in primary and the current config from
     * secondary's provider, so callers that want one shared store must cache it themselves.
     */
    @Override
    public Object get() {
        Context context = ((ContextHolder) this.primary).context;
        Object config = ((ConfigProvider) this.secondary).get();
        return new Store(context, (StoreConfig) config);
    }

    /**
     * A null event is ignored without logging. Otherwise an entry is built around the log context
     * currently in primary, with the event attached through y1_2.s, and passed to the LogSink in
     * secondary. Like every billing log method here, it catches any Throwable and reports it under
     * the "BillingLogger" tag, so logging never throws to the caller.
     */
    public void logCodeEvent(C1_2 event) {
        if (event == null) {
            return;
        }
        try {
            x1_2 entryBuilder = y1_2.t();
            entryBuilder.d((p1_2) this.primary);
            entryBuilder.c();
            y1_2.s((y1_2) entryBuilder.Y, event);
            ((LogSink) this.secondary).log((y1_2) entryBuilder.a());
        } catch (Throwable error) {
            v_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Uses whatever context primary holds now, including a result code stored by an earlier
     * logEventWithCode call.
     */
    public void logEvent(f1_2 event) {
        try {
            logPurchaseEvent(event, (p1_2) this.primary);
        } catch (Throwable error) {
            v_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Stores the result code in primary before logging. From then on every later log call on this
     * instance also carries that code until another code replaces it.
     */
    public void logEventWithCode(f1_2 eventCode, int resultCode) {
        try {
            u0_2 contextBuilder = ((p1_2) this.primary).g();
            contextBuilder.c();
            p1_2.p((p1_2) contextBuilder.Y, resultCode);
            this.primary = (p1_2) contextBuilder.a();
            logEvent(eventCode);
        } catch (Throwable error) {
            v_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Persists the result code in primary but applies the backoff only to a local copy for this
     * one entry. Example: code 3 with backoff 500 logs an entry carrying both, and a later
     * logEvent carries code 3 but no backoff.
     */
    public void logEventWithCodeAndDuration(f1_2 event, int resultCode, long backoffTimeMs) {
        try {
            u0_2 contextBuilder = ((p1_2) this.primary).g();
            contextBuilder.c();
            p1_2.p((p1_2) contextBuilder.Y, resultCode);
            p1_2 logContext = (p1_2) contextBuilder.a();
            this.primary = logContext;
            // A zero backoff is left out of the context entirely rather than recorded as 0.
            if (backoffTimeMs != 0) {
                u0_2 contextBuilder2 = logContext.g();
                contextBuilder2.c();
                p1_2.r((p1_2) contextBuilder2.Y, backoffTimeMs);
                logContext = (p1_2) contextBuilder2.a();
            }
            logPurchaseEvent(event, logContext);
        } catch (Throwable error) {
            v_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Leaves primary unchanged. It copies the event's w1_2 sub-message from o() with the
     * confirmation flag set, attaches that copy to a rebuilt event, and adds the backoff to a
     * local context when the backoff is non-zero.
     */
    public void logEventWithFlag(f1_2 event, long backoffTimeMs, boolean isConfirmationNeeded) {
        try {
            u0_2 eventBuilder = event.g();
            u0_2 flagBuilder = event.o().g();
            flagBuilder.c();
            w1_2.n((w1_2) flagBuilder.Y, isConfirmationNeeded);
            eventBuilder.c();
            f1_2.s((f1_2) eventBuilder.Y, (w1_2) flagBuilder.a());
            f1_2 updatedEvent = (f1_2) eventBuilder.a();
            p1_2 logContext = (p1_2) this.primary;
            if (backoffTimeMs != 0) {
                u0_2 contextBuilder = logContext.g();
                contextBuilder.c();
                p1_2.r((p1_2) contextBuilder.Y, backoffTimeMs);
                logContext = (p1_2) contextBuilder.a();
            }
            logPurchaseEvent(updatedEvent, logContext);
        } catch (Throwable error) {
            v_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Combines the two paths above. The result code is persisted in primary first, so the later
     * read of primary already includes it, while the flag and the backoff stay local to this
     * entry.
     */
    public void logEventWithCodeDurationFlag(f1_2 event, int resultCode, long backoffTimeMs, boolean isConfirmationNeeded) {
        try {
            u0_2 contextBuilder = ((p1_2) this.primary).g();
            contextBuilder.c();
            p1_2.p((p1_2) contextBuilder.Y, resultCode);
            this.primary = (p1_2) contextBuilder.a();
            u0_2 eventBuilder = event.g();
            u0_2 flagBuilder = event.o().g();
            flagBuilder.c();
            w1_2.n((w1_2) flagBuilder.Y, isConfirmationNeeded);
            eventBuilder.c();
            f1_2.s((f1_2) eventBuilder.Y, (w1_2) flagBuilder.a());
            f1_2 updatedEvent = (f1_2) eventBuilder.a();
            // Reads primary after the update above, so the entry carries the new code.
            p1_2 logContext = (p1_2) this.primary;
            if (backoffTimeMs != 0) {
                u0_2 contextBuilder2 = logContext.g();
                contextBuilder2.c();
                p1_2.r((p1_2) contextBuilder2.Y, backoffTimeMs);
                logContext = (p1_2) contextBuilder2.a();
            }
            logPurchaseEvent(updatedEvent, logContext);
        } catch (Throwable error) {
            v_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Subscription counterpart of logEventWithFlag. It takes the sub-message from h1_2.n, attaches
     * it through h1_2.q and logs through logSubscriptionPurchaseEvent; primary is not changed.
     */
    public void logSubscriptionEvent(h1_2 event, long backoffTimeMs, boolean isConfirmationNeeded) {
        try {
            u0_2 eventBuilder = event.g();
            u0_2 flagBuilder = event.n().g();
            flagBuilder.c();
            w1_2.n((w1_2) flagBuilder.Y, isConfirmationNeeded);
            eventBuilder.c();
            h1_2.q((h1_2) eventBuilder.Y, (w1_2) flagBuilder.a());
            h1_2 updatedEvent = (h1_2) eventBuilder.a();
            p1_2 logContext = (p1_2) this.primary;
            if (backoffTimeMs != 0) {
                u0_2 contextBuilder = logContext.g();
                contextBuilder.c();
                p1_2.r((p1_2) contextBuilder.Y, backoffTimeMs);
                logContext = (p1_2) contextBuilder.a();
            }
            logSubscriptionPurchaseEvent(updatedEvent, logContext);
        } catch (Throwable error) {
            v_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Same entry-building path as logCodeEvent, but the event goes in through y1_2.p and there is
     * no early return for a null event.
     */
    public void logLibraryEvent(l1 event) {
        try {
            x1_2 entryBuilder = y1_2.t();
            entryBuilder.d((p1_2) this.primary);
            entryBuilder.c();
            y1_2.p((y1_2) entryBuilder.Y, event);
            y1_2 entry = (y1_2) entryBuilder.a();
            ((LogSink) this.secondary).log(entry);
        } catch (Throwable error) {
            v_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Reads the sink before building the entry; any failure while building is still caught below.
     */
    public void logBillingEvent(B1_2 event) {
        try {
            LogSink sink = (LogSink) this.secondary;
            x1_2 entryBuilder = y1_2.t();
            entryBuilder.d((p1_2) this.primary);
            entryBuilder.c();
            y1_2.r((y1_2) entryBuilder.Y, event);
            sink.log((y1_2) entryBuilder.a());
        } catch (Throwable error) {
            v_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Takes the context as an argument instead of reading primary, so callers can pass a one-off
     * context that carries a backoff without persisting it. A null event is skipped.
     */
    public void logPurchaseEvent(f1_2 event, p1_2 logContext) {
        if (event == null) {
            return;
        }
        try {
            x1_2 entryBuilder = y1_2.t();
            entryBuilder.d(logContext);
            entryBuilder.c();
            y1_2.n((y1_2) entryBuilder.Y, event);
            y1_2 entry = (y1_2) entryBuilder.a();
            ((LogSink) this.secondary).log(entry);
        } catch (Throwable error) {
            v_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Same as logPurchaseEvent for h1_2 events, which are attached through y1_2.o.
     */
    public void logSubscriptionPurchaseEvent(h1_2 event, p1_2 logContext) {
        if (event == null) {
            return;
        }
        try {
            x1_2 entryBuilder = y1_2.t();
            entryBuilder.d(logContext);
            entryBuilder.c();
            y1_2.o((y1_2) entryBuilder.Y, event);
            y1_2 entry = (y1_2) entryBuilder.a();
            ((LogSink) this.secondary).log(entry);
        } catch (Throwable error) {
            v_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Copies the dimension map in secondary into a new unmodifiable map, so later changes to
     * secondary do not reach a Descriptor that was already built. A null secondary yields an empty
     * map, and primary supplies the event name.
     */
    public Descriptor buildMetadata() {
        Map customDimensions = (HashMap) this.secondary;
        if (customDimensions != null) {
            customDimensions = Collections.unmodifiableMap(new HashMap(customDimensions));
        } else {
            customDimensions = Collections.emptyMap();
        }
        String eventName = (String) this.primary;
        return new Descriptor(eventName, customDimensions);
    }

    /**
     * Finds a stream spec for each use case. Attached use cases are first described again from
     * their current specs. New ones get resolved dynamic ranges, merged configs and supported
     * sizes, then pass session-type, HDR, strict-fps, frame-rate and stabilization checks before
     * SupportedCombinations.findSpecs picks sizes. The result maps every use case to a spec,
     * together with the max high-resolution size, which stays Integer.MAX_VALUE when useCases is
     * empty. secondary must hold a CombinationRegistry and primary the CameraDevices.
     */
    public SpecResolutionResult resolveSpecs(int cameraType, CameraInfo cameraInfoInternal, ArrayList useCases, ArrayList attachedUseCases, CameraConfig cameraConfig, Range targetFrameRate, boolean isFeatureComboInvocation) {
        NullChecks.checkNotNullParameter("cameraInfoInternal", cameraInfoInternal);
        NullChecks.checkNotNullParameter("cameraConfig", cameraConfig);
        NullChecks.checkNotNullParameter("targetFrameRate", targetFrameRate);
        ArrayList newUseCaseConfigs = new ArrayList();
        String id = cameraInfoInternal.getCameraId();
        NullChecks.checkNotNullExpression("getCameraId(...)", id);
        // Maps each attached surface description back to its use case, so the attached specs
        // returned by findSpecs can later be keyed by use case again.
        Map configToUseCaseMap = new LinkedHashMap();
        // Holds the specs the attached use cases already have; these are returned as they are when
        // there are no new use cases.
        Map configToResolvedConfigMap = new LinkedHashMap();
        Iterator attachedIterator = attachedUseCases.iterator();
        while (attachedIterator.hasNext()) {
            UseCase useCase = (UseCase) attachedIterator.next();
            StreamSpec attachedStreamSpec = useCase.attachedStreamSpec;
            // An attached use case must already have both a spec and a surface resolution; either
            // one missing throws IllegalArgumentException.
            if (attachedStreamSpec == null) {
                throw new IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.");
            }
            CombinationRegistry combinationRegistry = (CombinationRegistry) this.secondary;
            if (combinationRegistry == null) {
                throw new IllegalStateException("Required value was null.");
            }
            int inputFormat = useCase.currentConfig.getInputFormat();
            Size resolution = useCase.getAttachedSurfaceResolution();
            if (resolution == null) {
                throw new IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.");
            }
            SurfaceSpec surfaceSpec = useCase.currentConfig.getSurfaceSpec();
            Checks.checkArgument("No such camera id in supported combination list: ".concat(id), ((Map) combinationRegistry.combinations).containsKey(id));
            SupportedCombinations supported;
            // The lookup runs under the registry lock, and a null result still throws below, so a
            // camera id can never pass through without its combination table.
            synchronized (combinationRegistry.lock) {
                supported = (SupportedCombinations) ((Map) combinationRegistry.combinations).get(id);
            }
            if (supported == null) {
                throw new IllegalArgumentException("No such camera id in supported combination list: ".concat(id));
            }
            // Turns the attached format, resolution and surface spec into a SurfaceConfig that the
            // combination tables can match.
            SurfaceConfig surfaceConfig = supported.transformSurfaceConfig(cameraType, inputFormat, resolution, surfaceSpec);
            int imageFormat = useCase.currentConfig.getInputFormat();
            Size srcSize = useCase.getAttachedSurfaceResolution();
            NullChecks.checkNotNull(srcSize);
            DynamicRange dynamicRange = attachedStreamSpec.dynamicRange;
            ArrayList captureTypes = new ArrayList();
            // A StreamSharing use case adds the capture type of each child, because one shared
            // stream feeds several children.
            if (useCase instanceof StreamSharing) {
                Iterator childIterator = ((HashSet) ((StreamSharing) useCase).childGroup.useCases).iterator();
                while (childIterator.hasNext()) {
                    captureTypes.add(((UseCase) childIterator.next()).currentConfig.getCaptureType());
                }
            } else {
                captureTypes.add(useCase.currentConfig.getCaptureType());
            }
            ConfigOptions options = attachedStreamSpec.options;
            // An absent option defaults to session type 0, an unspecified frame-rate range, and
            // non-strict fps.
            int sessionType = (Integer) useCase.currentConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_TYPE, 0);
            Range frameRate = (Range) useCase.currentConfig.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED);
            if (frameRate == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Boolean strictFps = (Boolean) useCase.currentConfig.retrieveOption(UseCaseConfig.OPTION_STRICT_FPS, Boolean.FALSE);
            Objects.requireNonNull(strictFps);
            boolean strictFpsRequired = strictFps;
            Size rotationSize = useCase.getAttachedSurfaceResolution();
            NullChecks.checkNotNull(rotationSize);
            int appTargetRotation = useCase.currentConfig.getRotation(rotationSize);
            AttachedSurfaceInfo surfaceInfo = new AttachedSurfaceInfo(surfaceConfig, imageFormat, srcSize, dynamicRange, captureTypes, options, sessionType, frameRate, strictFpsRequired, appTargetRotation);
            newUseCaseConfigs.add(surfaceInfo);
            configToUseCaseMap.put(surfaceInfo, useCase);
            configToResolvedConfigMap.put(useCase, attachedStreamSpec);
        }
        // first is use case to existing spec (the base of the result) and second is surface
        // description to use case (used to map updated attached specs back).
        Pair pairConfigToResolvedConfigMap = new Pair(configToResolvedConfigMap, configToUseCaseMap);
        Object second = pairConfigToResolvedConfigMap.second;
        NullChecks.checkNotNullExpression("second", second);
        Map newAttachedUseCasesResolvedConfigMap = (Map) second;
        DefaultSessionProcessor defaultSessionConfig = SessionProcessor.DEFAULT;
        // Dynamic ranges for the new use cases depend on the session processor configured for the
        // camera, falling back to SessionProcessor.DEFAULT.
        HashMap newUseCasesResolvedConfigMap = DynamicRangeResolver.resolve(useCases, (SessionProcessor) cameraConfig.retrieveOption(CameraConfigOptions.OPTION_SESSION_PROCESSOR, defaultSessionConfig), (CameraDevices) this.primary, targetFrameRate);
        String id2 = cameraInfoInternal.getCameraId();
        NullChecks.checkNotNullExpression("getCameraId(...)", id2);
        Map newUseCaseConfigsResolvedConfigMap = new LinkedHashMap();
        int maxHighResolutionOutputSize = Integer.MAX_VALUE;
        // With no new use cases, every check below is skipped and the attached specs come back
        // unchanged.
        if (!useCases.isEmpty()) {
            Map configToUseCaseMap2 = new LinkedHashMap();
            Map configToDimensionsMap = new LinkedHashMap();
            Rect sensorRect = null;
            // An NPE from the sensor query is treated as a missing rect; CameraSupport then gets a
            // null active-array size.
            try {
                sensorRect = cameraInfoInternal.getSensorRect();
            } catch (NullPointerException e) {
                // no sensor rect: continue without a crop size
            }
            Size activeArraySize = sensorRect != null ? SizeUtil.fromRect(sensorRect) : null;
            CameraSupport cameraSupport = new CameraSupport(cameraInfoInternal, activeArraySize);
            Iterator useCaseIterator = useCases.iterator();
            while (useCaseIterator.hasNext()) {
                UseCase useCase = (UseCase) useCaseIterator.next();
                // Each new use case must have a dynamic-range entry from the resolver above, or
                // the call throws.
                Object resolved = newUseCasesResolvedConfigMap.get(useCase);
                if (resolved == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                ConfigPair resolvedDynamicRanges = (ConfigPair) resolved;
                UseCaseConfig mergedConfig = useCase.mergeConfigs(cameraInfoInternal, resolvedDynamicRanges.extended, resolvedDynamicRanges.base);
                NullChecks.checkNotNullExpression("mergeConfigs(...)", mergedConfig);
                // Both maps keep useCases order, and the index lists built below refer to
                // positions in that order.
                configToUseCaseMap2.put(mergedConfig, useCase);
                configToDimensionsMap.put(mergedConfig, cameraSupport.getSupportedSizes(mergedConfig));
            }
            StabilizationMode videoStabilizationMode = StabilizationHelper.resolveMode(useCases, new RangeLookup(0, newUseCasesResolvedConfigMap, cameraInfoInternal));
            CombinationRegistry combinationRegistry = (CombinationRegistry) this.secondary;
            if (combinationRegistry == null) {
                throw new IllegalStateException("Required value was null.");
            }
            Set attachedSurfaceSet = newAttachedUseCasesResolvedConfigMap.keySet();
            ArrayList attachedSurfaces = new ArrayList(attachedSurfaceSet);
            boolean isPreviewStabilizationOn = StabilizationHelper.hasPreviewStabilization(useCases);
            NullChecks.checkNotNullParameter("videoStabilization", videoStabilizationMode);
            Checks.checkArgument("No such camera id in supported combination list: ".concat(id2), ((Map) combinationRegistry.combinations).containsKey(id2));
            SupportedCombinations supported;
            synchronized (combinationRegistry.lock) {
                supported = (SupportedCombinations) ((Map) combinationRegistry.combinations).get(id2);
            }
            if (supported == null) {
                throw new IllegalArgumentException("No such camera id in supported combination list: ".concat(id2));
            }
            DisplaySizes displaySizes = supported.displaySizes;
            // The preview size is recomputed under the display lock first, so the size definition
            // rebuilt next uses the current display.
            synchronized (displaySizes.lock) {
                displaySizes.previewSize = displaySizes.computePreviewSize();
            }
            // Without a definition a full refresh runs. Otherwise only the preview size is
            // replaced and every other field is copied from the old definition.
            if (supported.sizeDefinition == null) {
                supported.refreshSizeDefinition();
            } else {
                Size currentPreviewSize = supported.displaySizes.getPreviewSize();
                Size analysisSize = supported.getSizeDefinition().analysisSize;
                LinkedHashMap s720pSizeMap = supported.getSizeDefinition().s720pSizeMap;
                LinkedHashMap s1440pSizeMap = supported.getSizeDefinition().s1440pSizeMap;
                Size recordSize = supported.getSizeDefinition().recordSize;
                LinkedHashMap maximumSizeMap = supported.getSizeDefinition().maximumSizeMap;
                LinkedHashMap maximum4x3SizeMap = supported.getSizeDefinition().maximum4x3SizeMap;
                LinkedHashMap ultraMaximumSizeMap = supported.getSizeDefinition().ultraMaximumSizeMap;
                LinkedHashMap highSpeedSizeMap = supported.getSizeDefinition().highSpeedSizeMap;
                supported.sizeDefinition = new SurfaceSizeDefinition(analysisSize, s720pSizeMap, currentPreviewSize, s1440pSizeMap, recordSize, maximumSizeMap, maximum4x3SizeMap, ultraMaximumSizeMap, highSpeedSizeMap);
            }

            Iterable newConfigs = configToDimensionsMap.keySet();
            NullChecks.checkNotNullParameter("newUseCaseConfigs", newConfigs);
            // Session types are collected from attached surfaces first and then from new configs,
            // and both lists are joined for the checks below.
            int sessionCapacity = IterableUtil.sizeOrDefault(attachedSurfaces);
            ArrayList sessionTypes = new ArrayList(sessionCapacity);
            Iterator surfaceTypeIterator = attachedSurfaces.iterator();
            while (surfaceTypeIterator.hasNext()) {
                sessionTypes.add(Integer.valueOf(((AttachedSurfaceInfo) surfaceTypeIterator.next()).sessionType));
            }
            int newSessionCapacity = IterableUtil.sizeOrDefault(newConfigs);
            ArrayList newSessionTypes = new ArrayList(newSessionCapacity);
            Iterator newConfigIterator = newConfigs.iterator();
            while (newConfigIterator.hasNext()) {
                Integer sessionType = (Integer) ((UseCaseConfig) newConfigIterator.next()).retrieveOption(UseCaseConfig.OPTION_SESSION_TYPE, 0);
                sessionType.getClass();
                newSessionTypes.add(sessionType);
            }
            ArrayList allSessionTypes = ListUtil.concat(sessionTypes, newSessionTypes);

            // Stops at the first SESSION_HIGH_SPEED entry; the loop after it enforces the rest.
            boolean isAnyHighSpeed = false;
            Iterator highSpeedIterator = allSessionTypes.iterator();
            while (highSpeedIterator.hasNext()) {
                if (((Number) highSpeedIterator.next()).intValue() == SessionConfiguration.SESSION_HIGH_SPEED) {
                    isAnyHighSpeed = true;
                    break;
                }
            }
            // High speed is all-or-nothing across attached and new surfaces. For example, two
            // high-speed surfaces and a regular one are rejected, while all high-speed or all
            // regular pass.
            if (isAnyHighSpeed && !allSessionTypes.isEmpty()) {
                Iterator checkIterator = allSessionTypes.iterator();
                while (checkIterator.hasNext()) {
                    if (((Number) checkIterator.next()).intValue() != SessionConfiguration.SESSION_HIGH_SPEED) {
                        throw new IllegalArgumentException("All sessionTypes should be high-speed when any of them is high-speed");
                    }
                }
            }

            Map combinedSupportedOutputSizeMap;
            // In high-speed mode each config keeps only sizes found both in getCommonSizes over
            // all the size lists and in the resolver's supported list. Example: with the kept set
            // [1280x720], a list [1920x1080, 1280x720] becomes [1280x720], and a list with no
            // match becomes empty.
            if (isAnyHighSpeed) {
                HighSpeedResolver highSpeedResolver = supported.highSpeedResolver;
                highSpeedResolver.getClass();
                Iterable commonSizes = HighSpeedResolver.getCommonSizes(ListUtil.toList(configToDimensionsMap.values()));
                ArrayList supportedHighSpeedSizes = new ArrayList();
                for (Object size : commonSizes) {
                    if (((List) highSpeedResolver.supportedSizes.getValue()).contains((Size) size)) {
                        supportedHighSpeedSizes.add(size);
                    }
                }
                int capacity = MapUtil.capacityFor(configToDimensionsMap.size());
                combinedSupportedOutputSizeMap = new LinkedHashMap(capacity);
                for (Map.Entry entry : (Set<Map.Entry>) configToDimensionsMap.entrySet()) {
                    Object key = entry.getKey();
                    Iterable sizes = (List) entry.getValue();
                    ArrayList filteredSizes = new ArrayList();
                    for (Object size : sizes) {
                        if (supportedHighSpeedSizes.contains((Size) size)) {
                            filteredSizes.add(size);
                        }
                    }
                    combinedSupportedOutputSizeMap.put(key, filteredSizes);
                }
            } else {
                // Otherwise the per-config size lists are used unfiltered, and both names refer to
                // the same map.
                combinedSupportedOutputSizeMap = configToDimensionsMap;
            }
            List extendedNewUseCaseConfigsList = ListUtil.toList(combinedSupportedOutputSizeMap.keySet());

            // Builds config indices ordered by surface priority, highest first, with ties kept in
            // list order. Example: priorities [0,2,0] give distinct [0,2], which is sorted to
            // [0,2], reversed to [2,0], and yields indices [1,0,2].
            ArrayList indicesByPriority = new ArrayList();
            ArrayList surfacePriorities = new ArrayList();
            Iterator priorityIterator = extendedNewUseCaseConfigsList.iterator();
            while (priorityIterator.hasNext()) {
                Integer surfacePriority = (Integer) ((UseCaseConfig) priorityIterator.next()).retrieveOption(UseCaseConfig.OPTION_SURFACE_PRIORITY, 0);
                surfacePriority.getClass();
                if (!surfacePriorities.contains(surfacePriority)) {
                    surfacePriorities.add(surfacePriority);
                }
            }

            if (surfacePriorities.size() > 1) {
                Collections.sort(surfacePriorities);
            }
            // Reversing the ascending sort puts the highest priority first; a single priority is
            // unaffected.
            Collections.reverse(surfacePriorities);

            Iterator distinctPriorityIterator = surfacePriorities.iterator();
            while (distinctPriorityIterator.hasNext()) {
                int priority = ((Number) distinctPriorityIterator.next()).intValue();
                Iterator configIterator = extendedNewUseCaseConfigsList.iterator();
                while (configIterator.hasNext()) {
                    UseCaseConfig resolvedUseCaseConfig = (UseCaseConfig) configIterator.next();
                    if (priority == ((Integer) resolvedUseCaseConfig.retrieveOption(UseCaseConfig.OPTION_SURFACE_PRIORITY, 0)).intValue()) {
                        indicesByPriority.add(Integer.valueOf(extendedNewUseCaseConfigsList.indexOf(resolvedUseCaseConfig)));
                    }
                }
            }

            // Dynamic ranges are resolved over attached and new surfaces together, following the
            // priority order.
            LinkedHashMap combinedSupportedDynamicRanges = supported.dynamicRangeResolver.resolveDynamicRanges(attachedSurfaces, extendedNewUseCaseConfigsList, indicesByPriority);
            if (Logger.isDebugEnabled("CXCP")) {
                Log.d("CXCP", "resolvedDynamicRanges = " + combinedSupportedDynamicRanges);
            }

            // Counts as HDR when any attached surface or new config uses JPEG_R; the new configs
            // are scanned only if no attached surface matched.
            boolean isHdrUseCaseConfigResolved = false;
            Iterator hdrSurfaceIterator = attachedSurfaces.iterator();
            while (hdrSurfaceIterator.hasNext()) {
                if (((AttachedSurfaceInfo) hdrSurfaceIterator.next()).imageFormat == ImageFormat.JPEG_R) {
                    isHdrUseCaseConfigResolved = true;
                    break;
                }
            }
            if (!isHdrUseCaseConfigResolved) {
                Iterator hdrConfigIterator = combinedSupportedOutputSizeMap.keySet().iterator();
                while (hdrConfigIterator.hasNext()) {
                    if (((UseCaseConfig) hdrConfigIterator.next()).getInputFormat() == ImageFormat.JPEG_R) {
                        isHdrUseCaseConfigResolved = true;
                        break;
                    }
                }
            }

            // Every attached surface and then every new config must agree on strict fps. The first
            // value sets the expectation and any mismatch throws IllegalStateException. Example:
            // attached true with new false throws. No surfaces at all gives false.
            Boolean strictFpsRequired = null;
            Iterator strictSurfaceIterator = attachedSurfaces.iterator();
            while (strictSurfaceIterator.hasNext()) {
                boolean isStrict = ((AttachedSurfaceInfo) strictSurfaceIterator.next()).strictFpsRequired;
                if (strictFpsRequired != null && !strictFpsRequired.equals(isStrict)) {
                    throw new IllegalStateException("All isStrictFpsRequired should be the same");
                }
                strictFpsRequired = isStrict;
            }
            Iterator strictConfigIterator = extendedNewUseCaseConfigsList.iterator();
            while (strictConfigIterator.hasNext()) {
                Boolean isStrict = (Boolean) ((UseCaseConfig) strictConfigIterator.next()).retrieveOption(UseCaseConfig.OPTION_STRICT_FPS, Boolean.FALSE);
                Objects.requireNonNull(isStrict);
                if (strictFpsRequired != null && !strictFpsRequired.equals(isStrict)) {
                    throw new IllegalStateException("All isStrictFpsRequired should be the same");
                }
                strictFpsRequired = isStrict;
            }
            boolean isStrictFpsRequired = strictFpsRequired != null ? strictFpsRequired.booleanValue() : false;

            // Frame rates are merged starting from unspecified, with attached surfaces first and
            // then new configs in priority order, under the strict-fps setting found above.
            Range returnFrameRate = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
            NullChecks.checkNotNullExpression("FRAME_RATE_RANGE_UNSPECIFIED", returnFrameRate);

            Iterator surfaceRateIterator = attachedSurfaces.iterator();
            while (surfaceRateIterator.hasNext()) {
                Range frameRate = ((AttachedSurfaceInfo) surfaceRateIterator.next()).targetFrameRate;
                NullChecks.checkNotNullExpression("getTargetFrameRate(...)", frameRate);
                returnFrameRate = SupportedCombinations.mergeFrameRate(frameRate, returnFrameRate, isStrictFpsRequired);
            }
            Iterator indexIterator = indicesByPriority.iterator();
            while (indexIterator.hasNext()) {
                UseCaseConfig indexedConfig = (UseCaseConfig) extendedNewUseCaseConfigsList.get(((Number) indexIterator.next()).intValue());
                Range frameRate = (Range) indexedConfig.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED);
                NullChecks.checkNotNull(frameRate);
                returnFrameRate = SupportedCombinations.mergeFrameRate(frameRate, returnFrameRate, isStrictFpsRequired);
            }

            boolean isPreviewStabilization = videoStabilizationMode == StabilizationMode.PREVIEW;
            if (Logger.isDebugEnabled("CXCP")) {
                Log.d("CXCP", "getSuggestedStreamSpecifications: isPreviewStabilizationSupported = " + supported.previewStabilizationSupported + ", isFeatureComboInvocation = " + isFeatureComboInvocation);
            }
            // Unsupported preview stabilization is fatal only for a feature-combo invocation;
            // otherwise resolution goes on.
            if (isPreviewStabilization && !supported.previewStabilizationSupported && isFeatureComboInvocation) {
                throw new IllegalArgumentException("Preview stabilization is not supported by the camera.");
            }
            NullChecks.checkNotNull(returnFrameRate);

            Iterator rangeIterator = combinedSupportedDynamicRanges.values().iterator();
            // 10 when any resolved dynamic range has 10-bit depth, otherwise 8.
            int requiredBitDepth = 8;
            while (rangeIterator.hasNext()) {
                if (((DynamicRange) rangeIterator.next()).bitDepth == 10) {
                    requiredBitDepth = 10;
                    break;
                }
            }

            // The full parameters are validated once here and again in each branch below with
            // adjusted copies.
            CheckingParams checkingInfo = new CheckingParams(cameraType, requiredBitDepth, isPreviewStabilizationOn, videoStabilizationMode, isHdrUseCaseConfigResolved, isAnyHighSpeed, isFeatureComboInvocation, false, returnFrameRate, isStrictFpsRequired);
            supported.validate(checkingInfo);
            Collection resolvedDynamicRangeValues = combinedSupportedDynamicRanges.values();
            CheckingMethod checkingMethod;
            // Counts the features in use: an HDR_10_BIT range, an upper fps of 60, stabilization
            // ON or PREVIEW, and JPEG_R. Example: HDR10 with 60 fps counts 2 and gives
            // WITH_FEATURE_COMBO. 60 fps alone counts 1 and tries without the combo first. None
            // counts 0 and checks without it.
            if (!isFeatureComboInvocation) {
                checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO;
            } else {
                int featureCount = resolvedDynamicRangeValues.contains(DynamicRange.HDR_10_BIT) ? 1 : 0;
                Integer upper = (Integer) returnFrameRate.getUpper();
                if (upper != null && upper.intValue() == 60) {
                    featureCount++;
                }
                if (videoStabilizationMode == StabilizationMode.ON || videoStabilizationMode == StabilizationMode.PREVIEW) {
                    featureCount++;
                }
                if (isHdrUseCaseConfigResolved) {
                    featureCount++;
                }
                if (featureCount > 1) {
                    checkingMethod = CheckingMethod.WITH_FEATURE_COMBO;
                } else if (featureCount == 1) {
                    checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT;
                } else {
                    checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO;
                }
            }
            if (Logger.isDebugEnabled("CXCP")) {
                Log.d("CXCP", "resolveSpecsByCheckingMethod: checkingMethod = " + checkingMethod);
            }
            SpecResult resolutionResult;
            switch (checkingMethod) {
                case WITHOUT_FEATURE_COMBO: {
                    // The copy's second argument is false here, in both without-combo paths, and
                    // true in the with-combo paths.
                    CheckingParams resolved = CheckingParams.copy(checkingInfo, false, null, 895);
                    supported.validate(resolved);
                    resolutionResult = supported.findSpecs(resolved, attachedSurfaces, combinedSupportedOutputSizeMap, extendedNewUseCaseConfigsList, indicesByPriority, combinedSupportedDynamicRanges);
                    break;
                }
                case WITH_FEATURE_COMBO: {
                    // Only this branch passes the merged frame range into the copy; the other
                    // branches pass null.
                    CheckingParams resolved = CheckingParams.copy(checkingInfo, true, returnFrameRate, 639);
                    supported.validate(resolved);
                    resolutionResult = supported.findSpecs(resolved, attachedSurfaces, combinedSupportedOutputSizeMap, extendedNewUseCaseConfigsList, indicesByPriority, combinedSupportedDynamicRanges);
                    break;
                }
                case WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT: {
                    // Only an IllegalArgumentException from the first attempt leads to the retry;
                    // any other exception, or a failure of the retry itself, propagates.
                    try {
                        CheckingParams resolved = CheckingParams.copy(checkingInfo, false, null, 895);
                        supported.validate(resolved);
                        resolutionResult = supported.findSpecs(resolved, attachedSurfaces, combinedSupportedOutputSizeMap, extendedNewUseCaseConfigsList, indicesByPriority, combinedSupportedDynamicRanges);
                        break;
                    } catch (IllegalArgumentException e) {
                        if (Logger.isDebugEnabled("CXCP")) {
                            Log.d("CXCP", "Failed to find a supported combination without feature combo, trying again with feature combo", e);
                        }
                    }
                    CheckingParams retry = CheckingParams.copy(checkingInfo, true, null, 895);
                    supported.validate(retry);
                    resolutionResult = supported.findSpecs(retry, attachedSurfaces, combinedSupportedOutputSizeMap, extendedNewUseCaseConfigsList, indicesByPriority, combinedSupportedDynamicRanges);
                    break;
                }
                default:
                    throw new UnmatchedCaseError();
            }

            LinkedHashMap useCaseSpecs = resolutionResult.useCaseSpecs;
            LinkedHashMap attachedSpecs = resolutionResult.attachedSpecs;
            maxHighResolutionOutputSize = resolutionResult.limit;

            // Each new use case must have received a spec keyed by its merged config, or the call
            // throws.
            for (Map.Entry entry : (Set<Map.Entry>) configToUseCaseMap2.entrySet()) {
                Object useCase = entry.getValue();
                Object resolvedConfig = useCaseSpecs.get(entry.getKey());
                if (resolvedConfig == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                newUseCaseConfigsResolvedConfigMap.put(useCase, resolvedConfig);
            }

            // Attached specs returned by findSpecs are re-keyed by use case through the map from
            // the first loop; entries without a matching surface are skipped.
            for (Map.Entry entry : (Set<Map.Entry>) attachedSpecs.entrySet()) {
                if (newAttachedUseCasesResolvedConfigMap.containsKey(entry.getKey())) {
                    Object attachedUseCase = newAttachedUseCasesResolvedConfigMap.get(entry.getKey());
                    if (attachedUseCase == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    newUseCaseConfigsResolvedConfigMap.put(attachedUseCase, entry.getValue());
                }
            }
        }

        Object first = pairConfigToResolvedConfigMap.first;
        NullChecks.checkNotNullExpression("first", first);
        // Combines the original attached specs with the map built here, which may hold updated
        // attached specs as well as the new use cases.
        LinkedHashMap resultMap = MapUtil.merge((Map) first, newUseCaseConfigsResolvedConfigMap);
        return new SpecResolutionResult(resultMap, maxHighResolutionOutputSize);
    }

    /**
     * Walks children from fromIndex toward toIndex, not including toIndex, moving by +1 or -1.
     * Each child's span along the orientation (0 is horizontal, anything else vertical) includes
     * decor insets and margins, and its bounds are tested against the padded parent through
     * BoundFlags. The first child matching preferredFlags is returned at once. Otherwise the
     * result is the last child matching acceptableFlags in walk order, or null. Example: fromIndex
     * 5 with toIndex -1 visits 5 down to 0.
     */
    public View findViewAtIndex(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        ViewBoundsCallback callback = (ViewBoundsCallback) this.primary;
        int parentStart;
        switch (callback.orientation) {
            case 0:
                parentStart = callback.layoutManager.getPaddingLeft();
                break;
            default:
                parentStart = callback.layoutManager.getPaddingTop();
                break;
        }
        int extent;
        int endPadding;
        switch (callback.orientation) {
            case 0: {
                LayoutManager layoutManager = callback.layoutManager;
                extent = layoutManager.width;
                endPadding = layoutManager.getPaddingRight();
                break;
            }
            default: {
                LayoutManager layoutManager = callback.layoutManager;
                extent = layoutManager.height;
                endPadding = layoutManager.getPaddingBottom();
                break;
            }
        }
        // Inner end of the parent. Example: width 1080 with right padding 16 gives 1064.
        int parentEnd = extent - endPadding;
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptedView = null;
        for (; fromIndex != toIndex; fromIndex += step) {
            View v = callback.layoutManager.getChildAt(fromIndex);
            int decoratedStart;
            int startMargin;
            switch (callback.orientation) {
                case 0: {
                    RecyclerLayoutParams lp = (RecyclerLayoutParams) v.getLayoutParams();
                    decoratedStart = v.getLeft() - lp.decorInsets.left;
                    startMargin = lp.leftMargin;
                    break;
                }
                default: {
                    RecyclerLayoutParams lp = (RecyclerLayoutParams) v.getLayoutParams();
                    decoratedStart = v.getTop() - lp.decorInsets.top;
                    startMargin = lp.topMargin;
                    break;
                }
            }
            // Outer start of the child. Example: left 100, decor inset 4 and margin 8 give 88.
            int viewStart = decoratedStart - startMargin;
            int decoratedEnd;
            int endMargin;
            switch (callback.orientation) {
                case 0: {
                    RecyclerLayoutParams lp = (RecyclerLayoutParams) v.getLayoutParams();
                    decoratedEnd = v.getRight() + lp.decorInsets.right;
                    endMargin = lp.rightMargin;
                    break;
                }
                default: {
                    RecyclerLayoutParams lp = (RecyclerLayoutParams) v.getLayoutParams();
                    decoratedEnd = v.getBottom() + lp.decorInsets.bottom;
                    endMargin = lp.bottomMargin;
                    break;
                }
            }
            int viewEnd = decoratedEnd + endMargin;
            // The same BoundFlags object from the constructor is overwritten for each child, so
            // calls on one instance must not overlap.
            BoundFlags itemBounds = (BoundFlags) this.secondary;
            itemBounds.parentStart = parentStart;
            itemBounds.parentEnd = parentEnd;
            itemBounds.childStart = viewStart;
            itemBounds.childEnd = viewEnd;
            // A zero flag set skips that test entirely rather than matching everything.
            if (preferredFlags != 0) {
                itemBounds.flags = preferredFlags;
                if (itemBounds.boundsMatch()) {
                    return v;
                }
            }
            if (acceptableFlags != 0) {
                itemBounds.flags = acceptableFlags;
                if (itemBounds.boundsMatch()) {
                    // A later acceptable child replaces an earlier one, so the one nearest toIndex
                    // wins.
                    acceptedView = v;
                }
            }
        }
        return acceptedView;
    }

    /**
     * Caches the answer on the entry: glyphState 0 means not yet checked, 1 means no glyph and 2
     * means glyph present. The check runs only while the state is 0, and it covers the chars from
     * start to end, excluding end. Example: start 3 and end 5 check chars 3 and 4.
     */
    public boolean checkGlyphCoverage(CharSequence styledRange, int start, int end, GlyphEntry entry) {
        if (entry.glyphState == 0) {
            GlyphChecker glyphChecker = (GlyphChecker) this.secondary;
            MetadataItem metadata = entry.getMetadataItem();
            int offset = metadata.fieldOffset(8);
            if (offset != 0) {
                metadata.buffer.getShort(offset + metadata.position);
            }
            glyphChecker.getClass();
            // Each thread reuses its own builder, created on first use and reset to length 0
            // before every check, so text from an earlier check never leaks in.
            ThreadLocal builderHolder = GlyphChecker.STRING_BUILDER;
            if (builderHolder.get() == null) {
                builderHolder.set(new StringBuilder());
            }
            StringBuilder stringBuilder = (StringBuilder) builderHolder.get();
            stringBuilder.setLength(0);
            while (start < end) {
                stringBuilder.append(styledRange.charAt(start));
                start++;
            }
            // Stores 2 or 1, so each entry is checked at most once.
            boolean hasGlyph = glyphChecker.paint.hasGlyph(stringBuilder.toString());
            entry.glyphState = hasGlyph ? 2 : 1;
        }
        return entry.glyphState == 2;
    }

    /**
     * Clears the sink's failure flag and transport, then reports the given string through the
     * StatusReporter in secondary.
     */
    public void resetState(String validationCountString) {
        LogSink sink = (LogSink) this.primary;
        sink.failed = false;
        sink.transport = null;
        ((StatusReporter) this.secondary).report(validationCountString);
    }

    /**
     * Returns at once; the task runs later on the main looper, carrying this instance and the
     * payload.
     */
    public void postToMainThread(Map payload) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new BridgeTask(23, this, payload));
    }

    /**
     * Creates the map on first use. Keys are annotation types, so a second annotation of the same
     * type replaces the first.
     */
    public void putAnnotation(Annotation annotation) {
        if (this.secondary == null) {
            this.secondary = new HashMap();
        }
        ((HashMap) this.secondary).put(annotation.annotationType(), annotation);
    }

    /**
     * On the first call, reads the manifest metadata of TransportBackendDiscovery into a map from
     * backend name to factory class name and caches it in secondary. A failed lookup caches an
     * empty map, so the metadata is never read again. Each later call does one lookup and creates
     * a new instance by reflection, returning null for an unknown name or any instantiation
     * failure.
     */
    public CctBackendFactory getBackendFactory(String name) {
        if (this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle metaData = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // Without GET_META_DATA the service info carries no metaData bundle.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map backends;
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.EMPTY_MAP;
            } else {
                HashMap discovered = new HashMap();
                // Only String values under keys beginning with "backend:" count. Example: key
                // "backend:x.Factory" with value "a, b" maps both "a" and "b" to "x.Factory".
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty parts, and the isEmpty check below
                        // drops them. Example: "a,,b," yields "a" and "b".
                        String[] parts = ((String) value).split(",", -1);
                        for (String part : parts) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) {
                                // value after the "backend:" prefix is the factory class name
                                discovered.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                backends = discovered;
            }
            this.secondary = backends;
        }
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class must subclass CctBackendFactory, or asSubclass throws ClassCastException,
            // and it must have an accessible no-argument constructor. Every failure is logged and
            // returns null.
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e2);
            return null;
        } catch (InstantiationException | ClassCastException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e3);
            return null;
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e4);
            return null;
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e5);
            return null;
        }
    }

    /**
     * The arguments come in secondary-then-primary order, the reverse of the field order in the
     * other constructors.
     */
    public PluginBridge(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The flag is not used, and both fields start null.
     */
    public PluginBridge(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Same field order as the (int, Object) constructor; the flag is not used.
     */
    public PluginBridge(Object primary, Object secondary, int kind, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 15: the two lists are stored as given.
     */
    public PluginBridge(List first, List second) {
        this.kind = 15;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 4: the fields are set before CoreInit.ensureReady runs.
     */
    public PluginBridge(BridgeSettings settings) {
        this.kind = 4;
        this.secondary = new BridgeRegistry();
        this.primary = settings;
        CoreInit.ensureReady();
    }

    /**
     * Kind 5: same shape as kind 4 but holding CameraSupport, with SupportInit.ensureReady called
     * last.
     */
    public PluginBridge(CameraSupport support) {
        this.kind = 5;
        this.secondary = new BridgeRegistry();
        this.primary = support;
        SupportInit.ensureReady();
    }

    /**
     * Kind 17 billing logger. If creating the runtime or the transport throws, the sink is marked
     * failed rather than the constructor throwing, so the instance is always usable and the log
     * methods still run. secondary holds the sink and primary the starting log context.
     */
    public PluginBridge(Context context, p1_2 logContext) {
        this.kind = 17;
        LogSink sink = new LogSink();
        try {
            RuntimeHolder.initialize(context);
            sink.transport = RuntimeHolder.getInstance().newFactory(TransportDestinations.DEFAULT).getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new PayloadTransformer(18));
        } catch (Throwable e) {
            sink.failed = true;
        }
        this.secondary = sink;
        this.primary = logContext;
    }

    /**
     * Kind 16: invalid JSON throws JSONException. A missing "products" array gives an empty list,
     * and array items that are not objects are skipped.
     */
    public PluginBridge(String json) throws JSONException {
        this.kind = 16;
        JSONObject object = new JSONObject(json);
        this.primary = object;
        JSONArray products = object.optJSONArray("products");
        ArrayList entries = new ArrayList();
        if (products != null) {
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.optJSONObject(i);
                if (product != null) {
                    entries.add(new ProductEntry(product));
                }
            }
        }
        this.secondary = entries;
    }

    /**
     * Kind 23: only the manager is checked for null; the holder is stored as given.
     */
    public PluginBridge(SharedHolder holder, ShareManager manager) {
        this.kind = 23;
        NullChecks.checkNotNullParameter("manager", manager);
        this.primary = holder;
        this.secondary = manager;
    }

    /**
     * Kind 26: registers this instance as the stream handler, so onListen and onCancel later
     * manage primary, which stays null until the first listen.
     */
    public PluginBridge(Messenger messenger) {
        this.kind = 26;
        NullChecks.checkNotNullParameter("binaryMessenger", messenger);
        EventStream stream = new EventStream(messenger, "dev.steenbakker.mobile_scanner/scanner/event");
        this.secondary = stream;
        stream.setStreamHandler(this);
    }

    /**
     * Kind 1: installs a BridgeCallback that points back to this instance, so the hooks hold a
     * reference to it.
     */
    public PluginBridge(PluginHost host, EngineHooks hooks) {
        this.kind = 1;
        this.primary = host;
        this.secondary = hooks;
        hooks.callback = new BridgeCallback(4, this);
    }

    /**
     * Kind 24: prepares the view only on API 33 and later, then makes this instance the input
     * target's listener.
     */
    public PluginBridge(View view, InputMethodManager manager, InputTarget target) {
        this.kind = 24;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            InputCompat.prepareView(view);
        }
        this.secondary = view;
        this.primary = manager;
        target.listener = this;
    }

    /**
     * Kind 9 holds a lock with an insertion-ordered map. Every other kind stores the two
     * device-quirk lookups instead.
     */
    public PluginBridge(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap();
                return;
            default:
                this.primary = (ImageCaptureFailedForSpecificCombinationQuirk) DeviceQuirks.QUIRKS.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                this.secondary = (PreviewGreenTintQuirk) DeviceQuirks.QUIRKS.get(PreviewGreenTintQuirk.class);
                return;
        }
    }

    /**
     * Kind 10 wraps a new kind-9 instance, so its lock and map are private to this owner.
     */
    public PluginBridge(RegistryOwner owner) {
        this.kind = 10;
        PluginBridge lockedMap = new PluginBridge(9);
        this.primary = owner;
        this.secondary = lockedMap;
    }

    /**
     * Kind 0: only config is checked for null; node may be null.
     */
    public PluginBridge(PipelineConfig config, PipelineNode node) {
        this.kind = 0;
        NullChecks.checkNotNullParameter("config", config);
        this.primary = config;
        this.secondary = node;
    }

    /**
     * Kind 2: the processor and the checker are the only arguments kept.
     */
    public PluginBridge(GlyphProcessor processor, FontInfo font, GlyphChecker checker) {
        this.kind = 2;
        this.primary = processor;
        this.secondary = checker;
    }

    /**
     * Kind 6: the BoundFlags starts with flags 0 and is reused by every findViewAtIndex call.
     */
    public PluginBridge(ViewBoundsCallback callback) {
        this.kind = 6;
        this.primary = callback;
        BoundFlags boundFlags = new BoundFlags();
        boundFlags.flags = 0;
        this.secondary = boundFlags;
    }

    /**
     * Kind 3: attaches a GlyphTextWatcher and installs the shared editable factory. The factory is
     * created once under LOCK, with the null check repeated inside the lock, so every edit text
     * shares one instance.
     */
    public PluginBridge(GlyphEditText editText) {
        this.kind = 3;
        this.primary = editText;
        GlyphTextWatcher watcher = new GlyphTextWatcher(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        if (GlyphEditableFactory.instance == null) {
            synchronized (GlyphEditableFactory.LOCK) {
                if (GlyphEditableFactory.instance == null) {
                    GlyphEditableFactory factory = new GlyphEditableFactory();
                    try {
                        // Passing false loads the class without running its static initializer. If
                        // the lookup throws, watcherClass keeps its previous value and the factory
                        // is installed anyway.
                        GlyphEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                GlyphEditableFactory.class.getClassLoader());
                    } catch (Throwable e) {
                        // class not available on this platform
                    }
                    GlyphEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(GlyphEditableFactory.instance);
    }
}

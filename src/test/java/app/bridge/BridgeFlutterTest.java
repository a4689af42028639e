/*
 * Builds PluginBridge in its channel and view roles under Robolectric and checks each through the
 * objects it touches: platform view holders, the share slot and its method-call replies, an event
 * stream fed from another thread, engine hooks, and an input target.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.camera.graph.GraphRequest;
import base.SharedHolder;
import calls.MethodCallInfo;
import channels.*;
import dev.fluttercommunity.plus.share.SharePlusPendingIntent;
import engine.EngineHooks;
import events.EventStream;
import io.flutter.plugin.platform.*;
import io.flutter.view.k_2;
import java.util.*;
import messaging.Messenger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import plugins.PluginHost;
import share.ShareManager;

@RunWith(RobolectricTestRunner.class)
public class BridgeFlutterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Logs every reply in call order; an error is flattened to "code: message" so one list
     * comparison covers all three reply kinds.
     */
    private static final class Reply implements ResultListener {
        final List log = new ArrayList();
        public void success(Object value) { log.add(value); }
        public void error(String code, String message, Object details) { log.add(code + ": " + message); }
        public void notImplemented() { log.add("notImplemented"); }
    }

    /**
     * Builds a method call by setting its public fields directly.
     */
    private static MethodCallInfo call(String method, Object arguments) {
        MethodCallInfo info = new MethodCallInfo();
        info.method = method;
        info.arguments = arguments;
        return info;
    }

    @Test
    public void platformViewsAndAccessibilityLink() {
        j_2 views = new j_2();
        i_2 other = new i_2();
        PluginBridge bridge = new PluginBridge(0, other, views);
        ViewCreationRequest create = new ViewCreationRequest();
        ViewResizeRequest resize = new ViewResizeRequest();
        create.viewId = resize.viewId = 7;
        bridge.createForPlatformViewLayer(create);
        bridge.resize(resize, null);
        bridge.setDirection(7, 1);
        bridge.offset(7, 2.5, 4.0);
        bridge.clearFocus(7);
        j_2.ViewRecord record = views.n(7);
        // Direction, both offsets and the cleared focus set through the bridge must all land in
        // view 7's record.
        assertEquals(List.of(1, 2.5, 4.0, true), List.of(record.direction, record.left, record.top, record.focusCleared));
        GraphRequest touch = new GraphRequest();
        bridge.onTouch(touch);
        assertEquals(List.of(touch), views.r0.touches);
        // Two texture-layer creations from the same request must return different values.
        assertNotEquals(bridge.createForTextureLayer(touch), bridge.createForTextureLayer(touch));
        bridge.synchronizeToNativeViewHierarchy(true);
        assertTrue(views.n0);
        bridge.dispose(7);
        assertFalse(bridge.f(7));
        bridge.n(7);
        k_2 link = new k_2();
        bridge.c(link);
        // Both holders must end up with the very same link object.
        assertSame(link, views.e0.a);
        assertSame(link, other.c0.a);
        bridge.a();
        assertNull(views.e0.a);
        assertNull(other.c0.a);
    }

    @Test
    public void shareOpensChooserAndAnswersEarlierCall() {
        ShareManager manager = new ShareManager();
        PluginBridge bridge = new PluginBridge(new SharedHolder(app), manager);
        SharePlusPendingIntent.a = "earlier";
        Reply first = new Reply();
        bridge.onMethodCall(call("share", Map.of("text", "hi")), first);
        // The chooser wraps the send intent, whose text extra must be the text argument.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("hi", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("", SharePlusPendingIntent.a);
        // The slot stays taken after the chooser starts.
        assertFalse(manager.idle.get());
        Reply second = new Reply();
        bridge.onMethodCall(call("share", Map.of()), second);
        // A share arriving while the slot is taken answers the earlier call with a success value,
        // not an error, and parks its own result in the slot.
        assertEquals(List.of("dev.fluttercommunity.plus/share/unavailable"), first.log);
        assertSame(second, manager.pendingResult);
    }

    @Test
    public void shareFailureAndOtherCalls() {
        ShareManager manager = new ShareManager();
        PluginBridge bridge = new PluginBridge(new SharedHolder(null), manager);
        Reply failed = new Reply();
        bridge.onMethodCall(call("share", Map.of("text", "hi")), failed);
        assertEquals(List.of("Share failed: No context to share from"), failed.log);
        // A failed share releases the slot and clears the pending result.
        assertTrue(manager.idle.get());
        assertNull(manager.pendingResult);
        Reply other = new Reply();
        bridge.onMethodCall(call("open", Map.of()), other);
        assertEquals(List.of("notImplemented"), other.log);
        // Non-map arguments throw instead of replying.
        assertThrows(IllegalArgumentException.class, () -> bridge.onMethodCall(call("share", "hi"), failed));
        bridge.onMethodCall(call("share", Map.of("text", "hi")), failed);
        // The call above replied only to its own listener, leaving other's log unchanged.
        assertEquals(List.of("notImplemented"), other.log);
    }

    @Test
    public void scannerEventsReachListenerOnMainLooper() throws Exception {
        PluginBridge bridge = new PluginBridge(new Messenger() {});
        EventStream stream = (EventStream) bridge.secondary;
        List events = new ArrayList();
        stream.handler.onListen(event -> events.add(List.of(event, Looper.getMainLooper().isCurrentThread())));
        Map scan = Map.of("raw", "42");
        // Posting from another thread shows delivery is handed to the main looper, not made in
        // place.
        Thread poster = new Thread(() -> bridge.postToMainThread(scan));
        poster.start();
        poster.join();
        // The paused main looper has not run yet, so nothing has arrived.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // One delivery, made on the main looper.
        assertEquals(List.of(List.of(scan, true)), events);
        bridge.postToMainThread(Map.of());
        stream.handler.onCancel();
        shadowOf(Looper.getMainLooper()).idle();
        // An event still queued when the listener cancels is never delivered.
        assertEquals(1, events.size());
    }

    @Test
    public void hooksAndInputTargetPointAtBridge() {
        EngineHooks hooks = new EngineHooks();
        PluginBridge engine = new PluginBridge(new PluginHost(), hooks);
        // The engine hooks get a callback of kind 4 aimed at this bridge.
        assertEquals(4, hooks.callback.kind);
        assertSame(engine, hooks.callback.target);
        View view = new View(app);
        InputTarget target = new InputTarget();
        PluginBridge input = new PluginBridge(view, app.getSystemService(InputMethodManager.class), target);
        // Building the input bridge leaves auto handwriting off on the view and makes the bridge
        // the target's listener.
        assertFalse(view.isAutoHandwritingEnabled());
        assertSame(input, target.listener);
    }
}

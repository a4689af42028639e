// Stand-in for the Flutter engine's platform-views channel handler (j_2.r0), acting on its controller's records.
package io.flutter.plugin.platform;

import app.camera.graph.GraphRequest;

import callbacks.ResizeCallback;

import channels.PlatformViewsHandler;
import channels.ViewCreationRequest;
import channels.ViewResizeRequest;

import java.util.ArrayList;
import java.util.List;

public class ViewCommandHandler implements PlatformViewsHandler {
    public final j_2 Y;
    public final List<GraphRequest> touches = new ArrayList<>();
    public long lastTextureId;

    public ViewCommandHandler(j_2 owner) {
        this.Y = owner;
    }

    private j_2.ViewRecord record(int viewId) {
        j_2.ViewRecord record = this.Y.views.get(viewId);
        if (record == null) {
            throw new IllegalStateException("No platform view with id " + viewId);
        }
        return record;
    }

    @Override
    public void createForPlatformViewLayer(ViewCreationRequest request) {
        if (this.Y.views.containsKey(request.viewId)) {
            throw new IllegalStateException("Platform view " + request.viewId + " already exists");
        }
        this.Y.views.put(request.viewId, new j_2.ViewRecord());
    }

    @Override
    public void resize(ViewResizeRequest request, ResizeCallback callback) {
        // Unlike the Flutter engine, which resizes the view and reports the new size through the
        // callback, this stub only checks that the view exists and never calls the callback.
        record(request.viewId);
    }

    @Override
    public void setDirection(int viewId, int direction) {
        record(viewId).direction = direction;
    }

    @Override
    public void offset(int viewId, double left, double top) {
        j_2.ViewRecord record = record(viewId);
        record.left = left;
        record.top = top;
    }

    @Override
    public void onTouch(GraphRequest touch) {
        this.touches.add(touch);
    }

    @Override
    public long createForTextureLayer(GraphRequest request) {
        return ++this.lastTextureId;
    }

    @Override
    public void dispose(int viewId) {
        record(viewId);
        this.Y.views.remove(viewId);
    }

    @Override
    public void clearFocus(int viewId) {
        record(viewId).focusCleared = true;
    }

    @Override
    public void synchronizeToNativeViewHierarchy(boolean enabled) {
        this.Y.n0 = enabled;
    }
}

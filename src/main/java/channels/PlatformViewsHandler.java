/*
 * Receiver interface for platform-views channel commands. Views are addressed by their int id, and
 * createForTextureLayer returns a long to the sender.
 */
package channels;

import app.camera.graph.GraphRequest;

import callbacks.ResizeCallback;

// The commands the platform-views channel sends for the views it shows.
public interface PlatformViewsHandler {
    void createForPlatformViewLayer(ViewCreationRequest request);

    void resize(ViewResizeRequest request, ResizeCallback callback);

    void setDirection(int viewId, int direction);

    void offset(int viewId, double left, double top);

    void onTouch(GraphRequest touch);

    long createForTextureLayer(GraphRequest request);

    void dispose(int viewId);

    void clearFocus(int viewId);

    void synchronizeToNativeViewHierarchy(boolean enabled);
}

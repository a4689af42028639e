package app.camera.graph;

// Marker for objects that answer the camera graph; PluginBridge carries it without methods.
public interface GraphCallback {
}

package app.camera.graph;

// A touch or texture-layer request that the platform-view channel passes on unchanged.
public class GraphRequest {
}

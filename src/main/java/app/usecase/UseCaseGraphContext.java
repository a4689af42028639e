package app.usecase;

/** What a use-case graph is built on: the camera and its camera graph. */
public class UseCaseGraphContext {
    /**
     * Both fields start null; nothing here fills them.
     */
    public UseCaseGraphBuilder.Camera camera;
    public Object cameraGraph;
}

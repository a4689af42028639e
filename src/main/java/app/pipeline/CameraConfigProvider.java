package app.pipeline;

/** Provides the camera configuration of the use-case graph. */
public class CameraConfigProvider {}

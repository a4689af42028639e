package app.capture;

/** Adapts camera state changes for the use-case graph. */
public class CameraStateAdapter {}

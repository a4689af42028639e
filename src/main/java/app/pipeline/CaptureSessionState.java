package app.pipeline;

/** State of the current capture session. */
public class CaptureSessionState {}

package app.pipeline;

/** The threads the camera pipeline runs on. */
public class CameraThreads {}

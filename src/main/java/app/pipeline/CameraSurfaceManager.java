package app.pipeline;

/** Tracks the surfaces a camera session uses. */
public class CameraSurfaceManager {}

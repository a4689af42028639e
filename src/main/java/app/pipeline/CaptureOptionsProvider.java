package app.pipeline;

/** Supplies the options applied to capture requests. */
public class CaptureOptionsProvider {}

package app.pipeline;

/** Builds capture requests for the session. */
public class CaptureRequestBuilder {}

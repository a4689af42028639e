package app.pipeline;

/** A pipeline that turns capture requests into results. */
public interface CapturePipeline {}

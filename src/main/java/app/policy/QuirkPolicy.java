package app.policy;

/** How device quirks change the preview pipeline. */
public interface QuirkPolicy {}

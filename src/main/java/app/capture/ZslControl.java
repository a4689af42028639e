package app.capture;

/** Control of zero-shutter-lag capture. */
public interface ZslControl {}

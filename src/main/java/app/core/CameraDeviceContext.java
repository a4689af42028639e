package app.core;

/** The context of an opened camera device. */
public class CameraDeviceContext {}

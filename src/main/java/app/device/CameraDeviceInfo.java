package app.device;

/** Describes a camera device. */
public class CameraDeviceInfo {}

package app.capture;

/** Receives capture progress of the camera. */
public class CameraCaptureCallback {}

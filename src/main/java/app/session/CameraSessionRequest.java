package app.session;

/** A request for a camera session. */
public class CameraSessionRequest {}

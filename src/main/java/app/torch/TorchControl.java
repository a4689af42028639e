package app.torch;

/** Switches the camera torch. */
public class TorchControl {}

package app.zoom;

/** Computes the intrinsic zoom ratio of a camera. */
public class IntrinsicZoomCalculator {}

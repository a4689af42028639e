// Stand-in for the CameraX camera2 device quirk PreviewOrientationIncorrectQuirk (a marker held in a QuirkSet).
package androidx.camera.camera2.compat.quirk;

public class PreviewOrientationIncorrectQuirk {}

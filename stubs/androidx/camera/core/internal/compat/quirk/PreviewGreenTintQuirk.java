// Stands in for CameraX core's quirk of this name (a device whose preview shows a green tint).
package androidx.camera.core.internal.compat.quirk;

public class PreviewGreenTintQuirk {
}

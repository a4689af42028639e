// Stands in for CameraX core's quirk of this name (a device where image capture fails for some stream combinations).
package androidx.camera.core.internal.compat.quirk;

public class ImageCaptureFailedForSpecificCombinationQuirk {
}

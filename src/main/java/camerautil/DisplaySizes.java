/*
 * Computes the preview reference size from the system display metrics on first request and caches
 * it under lock. Every later getPreviewSize call returns that same Size, even after the display
 * changes.
 */
package camerautil;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Size;

import geometry.SizeUtil;

/** The preview size: the display size, long side first, at most 1920x1080. */
public class DisplaySizes {
    private static final Size MAXIMUM_PREVIEW_SIZE = new Size(1920, 1080);

    public final Object lock = new Object();
    public Size previewSize;

    public Size computePreviewSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Puts the long side first, so a 1080x2400 portrait display becomes 2400x1080 before
        // SizeUtil.smaller compares it with the cap.
        return SizeUtil.smaller(MAXIMUM_PREVIEW_SIZE, new Size(Math.max(metrics.widthPixels, metrics.heightPixels), Math.min(metrics.widthPixels, metrics.heightPixels)));
    }

    public Size getPreviewSize() {
        synchronized (lock) {
            if (previewSize == null) {
                previewSize = computePreviewSize();
            }
            return previewSize;
        }
    }
}

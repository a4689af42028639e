package app.core;

import android.graphics.ImageFormat;

/** A request for a surface to render into, with the spec of the output it feeds. */
public final class SurfaceRequestHandle {
    public OutputSpec outputSpec = new OutputSpec();

    /** The output's image format; only a YUV output can take YUV shader input. */
    public static final class OutputSpec {
        /**
         * Defaults to PRIVATE, so a new spec reports no YUV support until this is set.
         */
        public int imageFormat = ImageFormat.PRIVATE;

        public boolean supportsYuv() {
            return imageFormat == ImageFormat.YUV_420_888;
        }
    }
}

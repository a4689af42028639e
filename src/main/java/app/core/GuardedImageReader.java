package app.core;

import imaging.ImageReaderHandle;

/** An image reader guarded against use after close; presents itself as the source of its images. */
public class GuardedImageReader implements ImageReaderHandle {
}

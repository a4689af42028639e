package app.core;

import imaging.ImageReaderHandle;

/** A guarded image reader; it presents itself as the source of its images. */
public class GuardedImageReader implements ImageReaderHandle {
}

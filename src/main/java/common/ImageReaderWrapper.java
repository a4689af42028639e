package common;

import imaging.ImageReaderHandle;

/** Wraps an image reader and presents itself as the source of its images. */
public class ImageReaderWrapper implements ImageReaderHandle {
}

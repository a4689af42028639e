package imaging;

/** Told when a reader has a new image. */
public interface ImageAvailableListener {
    /**
     * Gets the reader that produced the image, so one listener can serve several readers.
     */
    void onImageAvailable(ImageReaderHandle reader);
}

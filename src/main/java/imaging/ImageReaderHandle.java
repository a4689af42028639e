package imaging;

/** A source of camera images, as image-available listeners see it. */
public interface ImageReaderHandle {
}

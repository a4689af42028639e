package app.core;

/** The dynamic range of a stream, told apart by its bit depth. */
public class DynamicRange {
    public static final DynamicRange SDR = new DynamicRange(8);
    public static final DynamicRange HDR_10_BIT = new DynamicRange(10);

    public final int bitDepth;

    /**
     * The bit depth is not checked; SDR is 8 and HDR_10_BIT is 10.
     */
    public DynamicRange(int bitDepth) {
        this.bitDepth = bitDepth;
    }
}

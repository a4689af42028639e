package highspeed;

import android.util.Range;
import android.util.Size;

import camerainternal.CameraInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The sizes and frame rate of a camera's high-speed sessions. */
public class HighSpeedResolver {
    /**
     * A fixed 120 fps range with equal lower and upper bounds.
     */
    public static final Range<Integer> DEFAULT_RANGE = new Range<>(120, 120);

    public final SupportedSizes supportedSizes;

    public HighSpeedResolver(CameraInfo cameraInfo) {
        this.supportedSizes = new SupportedSizes(cameraInfo);
    }

    /** The sizes of the first list present in every list, in first-list order. */
    public static List<Size> getCommonSizes(List<List<Size>> lists) {
        // No lists gives an empty result; duplicates in the first list are kept. Matching uses
        // Size.equals on width and height.
        return lists.isEmpty() ? new ArrayList<>() : lists.get(0).stream().filter(size -> lists.stream().allMatch(list -> list.contains(size))).collect(Collectors.toList());
    }

    /** The camera's high-speed sizes, read on first use. */
    public static class SupportedSizes {
        private final CameraInfo cameraInfo;
        private List<Size> value;

        SupportedSizes(CameraInfo cameraInfo) {
            this.cameraInfo = cameraInfo;
        }

        /**
         * Synchronized so concurrent first calls read the camera info once; later calls return the
         * same list object.
         */
        public synchronized List<Size> getValue() {
            if (value == null) {
                // Copied on the first call, so later changes to highSpeedSizes are not seen; null
                // reads as empty.
                value = cameraInfo.highSpeedSizes == null ? new ArrayList<>() : new ArrayList<>(cameraInfo.highSpeedSizes);
            }
            return value;
        }
    }
}

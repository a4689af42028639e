/*
 * Immutable reference sizes built by SupportedCombinations.refreshSizeDefinition.
 * transformSurfaceConfig compares areas only against analysisSize, previewSize and recordSize, in
 * that order.
 */
package camerainternal;

import android.util.Size;

import java.util.LinkedHashMap;

/** The reference sizes that surface size classes are measured against; maps are by image format. */
public class SurfaceSizeDefinition {
    public final Size analysisSize;
    /**
     * For each format, this is SizeUtil.smaller of 1280x720 and that format's largest size;
     * s1440pSizeMap is built the same way from 1920x1440.
     */
    public final LinkedHashMap s720pSizeMap;
    public final Size previewSize;
    public final LinkedHashMap s1440pSizeMap;
    public final Size recordSize;
    public final LinkedHashMap maximumSizeMap;
    public final LinkedHashMap maximum4x3SizeMap;
    public final LinkedHashMap ultraMaximumSizeMap;
    /**
     * Holds at most one entry, under key 34: the largest high-speed size. It is empty when the
     * camera lists no high-speed sizes.
     */
    public final LinkedHashMap highSpeedSizeMap;

    public SurfaceSizeDefinition(Size analysisSize, LinkedHashMap s720pSizeMap, Size previewSize, LinkedHashMap s1440pSizeMap, Size recordSize, LinkedHashMap maximumSizeMap, LinkedHashMap maximum4x3SizeMap, LinkedHashMap ultraMaximumSizeMap, LinkedHashMap highSpeedSizeMap) {
        this.analysisSize = analysisSize;
        this.s720pSizeMap = s720pSizeMap;
        this.previewSize = previewSize;
        this.s1440pSizeMap = s1440pSizeMap;
        this.recordSize = recordSize;
        this.maximumSizeMap = maximumSizeMap;
        this.maximum4x3SizeMap = maximum4x3SizeMap;
        this.ultraMaximumSizeMap = ultraMaximumSizeMap;
        this.highSpeedSizeMap = highSpeedSizeMap;
    }
}

/*
 * Finds stream specs for new use cases on one camera by trying sizes until the surfaces fit a
 * supported combination. findSpecs seeds the combination with the attached surfaces. Then, for
 * each config in the given order, it tries that config's sizes in list order, classifying each one
 * through transformSurfaceConfig. The SurfaceSizeDefinition used for that is built lazily from
 * cameraInfo's output sizes, the high-speed resolver and the display preview size. It stays cached
 * until refreshSizeDefinition runs again.
 */
package cameraselect;

import android.util.Range;
import android.util.Size;

import app.core.DynamicRange;

import camerainternal.AttachedSurfaceInfo;
import camerainternal.CameraInfo;
import camerainternal.SpecResult;
import camerainternal.StreamSpec;
import camerainternal.SurfaceConfig;
import camerainternal.SurfaceSizeDefinition;
import camerainternal.SurfaceSpec;
import camerainternal.UseCaseConfig;

import camerautil.ConfigOptions;
import camerautil.DisplaySizes;

import geometry.SizeUtil;

import highspeed.HighSpeedResolver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import resolution.DynamicRangeResolver;

/** The surface combinations one camera supports: up to 3 surfaces, at most one above the record size. */
public class SupportedCombinations {
    /**
     * Attached surfaces count toward this limit.
     */
    private static final int MAXIMUM_SURFACES = 3;

    public final CameraInfo cameraInfo;
    public final DisplaySizes displaySizes = new DisplaySizes();
    public SurfaceSizeDefinition sizeDefinition;
    public final HighSpeedResolver highSpeedResolver;
    public final DynamicRangeResolver dynamicRangeResolver;
    public boolean previewStabilizationSupported;

    public SupportedCombinations(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
        this.highSpeedResolver = new HighSpeedResolver(cameraInfo);
        this.dynamicRangeResolver = new DynamicRangeResolver(cameraInfo);
        // Copied once, so later changes to cameraInfo do not reach this field.
        this.previewStabilizationSupported = cameraInfo.previewStabilizationSupported;
    }

    /** The size class of size: the first reference size (analysis, preview, record) it fits in, else MAXIMUM. */
    public SurfaceConfig transformSurfaceConfig(int cameraMode, int format, Size size, SurfaceSpec spec) {
        // The first call builds and caches the definition.
        SurfaceSizeDefinition definition = getSizeDefinition();
        Size[] references = {definition.analysisSize, definition.previewSize, definition.recordSize};
        int sizeClass = 0;
        // Only area is compared, taking area as width times height. Example with preview
        // 1920x1080: 1280x720 (921,600) exceeds analysis 640x480 (307,200), but not preview
        // (2,073,600), so the class is 1. A size whose area equals a reference stays in that
        // reference's class.
        while (sizeClass < references.length && SizeUtil.area(size) > SizeUtil.area(references[sizeClass])) {
            sizeClass++;
        }
        // A size larger than all three references ends at 3, which is SurfaceConfig.MAXIMUM.
        return new SurfaceConfig(sizeClass);
    }

    public void refreshSizeDefinition() {
        LinkedHashMap s720p = new LinkedHashMap(), s1440p = new LinkedHashMap(), maximum = new LinkedHashMap(), maximum4x3 = new LinkedHashMap(), highSpeed = new LinkedHashMap();
        cameraInfo.outputSizes.forEach((format, sizes) -> {
            // A format with an empty size list gets no entry in any of these maps.
            sizes.stream().max(SizeUtil.BY_AREA).ifPresent(largest -> {
                maximum.put(format, largest);
                s720p.put(format, SizeUtil.smaller(new Size(1280, 720), largest));
                s1440p.put(format, SizeUtil.smaller(new Size(1920, 1440), largest));
            });
            // Keeps only exact 4:3 sizes by checking width*3 == height*4 in integers. For example,
            // 4032x3024 passes (12096 == 12096), while 1920x1080 fails (5760 vs 4320).
            sizes.stream().filter(size -> size.getWidth() * 3 == size.getHeight() * 4).max(SizeUtil.BY_AREA).ifPresent(size -> maximum4x3.put(format, size));
        });
        // With no high-speed sizes, the high-speed map stays empty.
        highSpeedResolver.supportedSizes.getValue().stream().max(SizeUtil.BY_AREA).ifPresent(size -> highSpeed.put(34, size));
        // The analysis and record references are fixed at 640x480 and 1920x1080, preview comes
        // from the display, and the ultra-maximum map is left empty.
        sizeDefinition = new SurfaceSizeDefinition(new Size(640, 480), s720p, displaySizes.getPreviewSize(), s1440p, new Size(1920, 1080), maximum, maximum4x3, new LinkedHashMap(), highSpeed);
    }

    public SurfaceSizeDefinition getSizeDefinition() {
        if (sizeDefinition == null) {
            refreshSizeDefinition();
        }
        return sizeDefinition;
    }

    /**
     * Throws IllegalArgumentException for a parameter set this camera can't check, and returns
     * normally otherwise.
     */
    public void validate(CheckingParams params) {
        if (params.withFeatureCombo && !params.featureComboInvocation) {
            throw new IllegalArgumentException("Feature combo is checked only for a feature combo query");
        }
        if (params.highSpeed && highSpeedResolver.supportedSizes.getValue().isEmpty()) {
            throw new IllegalArgumentException("High-speed is not supported by the camera");
        }
    }

    /**
     * Gives each config, in order, its largest size that keeps the surfaces a supported combination;
     * in a high-speed session every config gets the same size, the largest that all their lists hold
     * and that every attached surface has.
     */
    public SpecResult findSpecs(CheckingParams params, ArrayList<AttachedSurfaceInfo> attached, Map<UseCaseConfig, List<Size>> sizesByConfig, List<UseCaseConfig> configs, ArrayList<Integer> order, LinkedHashMap<UseCaseConfig, DynamicRange> ranges) {
        // In high-speed mode an unspecified rate becomes the resolver's default range. Otherwise
        // the requested range, even an unspecified one, goes into every spec built here.
        Range frameRate = params.highSpeed && StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED.equals(params.frameRate) ? HighSpeedResolver.DEFAULT_RANGE : params.frameRate;
        ArrayList<SurfaceConfig> surfaces = new ArrayList<>();
        LinkedHashMap attachedSpecs = new LinkedHashMap();
        // Attached surfaces go in first, so they count toward the surface-count and single-MAXIMUM
        // limits for every new config.
        for (AttachedSurfaceInfo info : attached) {
            surfaces.add(info.surfaceConfig);
            attachedSpecs.put(info, new StreamSpec(info.size, info.dynamicRange, frameRate, info.options));
        }
        LinkedHashMap useCaseSpecs = new LinkedHashMap();
        long limit = 0;
        List<List<Size>> sizeLists = new ArrayList<>(sizesByConfig.values());
        // Adding one single-size list per attached surface means a common high-speed size must
        // also equal every attached surface's size.
        attached.forEach(info -> sizeLists.add(List.of(info.size)));
        // This is null when the lists share no size, which makes the first config in order throw
        // below.
        Size highSpeedSize = params.highSpeed ? HighSpeedResolver.getCommonSizes(sizeLists).stream().max(SizeUtil.BY_AREA).orElse(null) : null;
        // order holds indexes into configs. Each chosen surface stays in the combination, so
        // earlier configs narrow what later ones can get.
        for (int index : order) {
            UseCaseConfig config = configs.get(index);
            Size chosen = null;
            if (params.highSpeed) {
                chosen = highSpeedSize;
            } else {
                // sizesByConfig must hold a list for this config. Sizes are tried in list order,
                // so the first one that fits wins.
                for (Size size : sizesByConfig.get(config)) {
                    surfaces.add(transformSurfaceConfig(params.cameraMode, config.getInputFormat(), size, config.getSurfaceSpec()));
                    if (isSupported(surfaces)) {
                        chosen = size;
                        break;
                    }
                    // Drops the rejected trial surface so the next size is tested against the same
                    // combination.
                    surfaces.remove(surfaces.size() - 1);
                }
            }
            // An empty size list, or one where no size fits, also ends here.
            if (chosen == null) {
                throw new IllegalArgumentException("No supported surface combination is found");
            }
            // Configs with no resolved range fall back to SDR, and each spec starts with empty
            // options.
            useCaseSpecs.put(config, new StreamSpec(chosen, ranges.getOrDefault(config, DynamicRange.SDR), frameRate, new ConfigOptions()));
            // For example, choosing 1920x1080 and then 640x480 leaves limit at 2,073,600.
            limit = Math.max(limit, SizeUtil.area(chosen));
        }
        // The long is narrowed to int, so an area above Integer.MAX_VALUE would wrap.
        return new SpecResult(useCaseSpecs, attachedSpecs, (int) limit);
    }

    private static boolean isSupported(List<SurfaceConfig> surfaces) {
        // For example, an attached MAXIMUM surface plus a MAXIMUM candidate fails, classes 0, 1
        // and 3 together pass, and any fourth surface fails.
        return surfaces.size() <= MAXIMUM_SURFACES && surfaces.stream().filter(surface -> surface.sizeClass == SurfaceConfig.MAXIMUM).count() <= 1;
    }

    /** The overlap of both ranges, or the specified one; when disjoint, current, or a refusal if strict. */
    public static Range mergeFrameRate(Range incoming, Range current, boolean strict) {
        // For example, unspecified current with [15,30] gives [15,30], and [15,30] with [24,60]
        // gives [24,30]. Disjoint ranges such as [15,20] and [30,60] give current back, or throw
        // when strict. Range.intersect signals disjoint ranges with IllegalArgumentException.
        if (StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED.equals(current)) {
            return incoming;
        } else if (StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED.equals(incoming)) {
            return current;
        }
        try {
            return current.intersect(incoming);
        } catch (IllegalArgumentException disjoint) {
            if (strict) {
                throw new IllegalArgumentException("Strict frame rates do not overlap: " + current + ", " + incoming, disjoint);
            }
            return current;
        }
    }
}

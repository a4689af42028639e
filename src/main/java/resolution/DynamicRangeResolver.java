/*
 * Builds config pairs for each use case and checks requested dynamic ranges against the camera's
 * list. resolve is static: for each use case it makes a new config with the input format, the
 * requested range (SDR when unset) and, when one is specified, the target frame rate, then pairs
 * it with the device default for that capture type. resolveDynamicRanges walks the configs in the
 * given index order and fails on the first non-SDR range the camera does not report.
 */
package resolution;

import static camerainternal.UseCaseConfig.*;

import android.util.Range;

import app.core.DynamicRange;
import app.core.UseCase;

import camerainternal.CameraInfo;
import camerainternal.SessionProcessor;
import camerainternal.StreamSpec;
import camerainternal.UseCaseConfig;

import cameraselect.CameraDevices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/** Resolves the dynamic range of each use case against what the camera supports. */
public class DynamicRangeResolver {
    public final CameraInfo cameraInfo;

    public DynamicRangeResolver(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /** Pairs each use case's requested range and the target frame rate with its capture type's defaults. */
    public static HashMap<UseCase, ConfigPair> resolve(ArrayList<UseCase> useCases, SessionProcessor sessionProcessor, CameraDevices devices, Range<Integer> targetFrameRate) {
        HashMap<UseCase, ConfigPair> pairs = new HashMap<>();
        for (UseCase useCase : useCases) {
            UseCaseConfig extended = new UseCaseConfig(useCase.currentConfig.getInputFormat());
            // Because of the SDR default, a use case with no range set still carries an explicit
            // one.
            extended.options.put(OPTION_DYNAMIC_RANGE, useCase.currentConfig.retrieveOption(OPTION_DYNAMIC_RANGE, DynamicRange.SDR));
            // A target frame rate equal to FRAME_RATE_RANGE_UNSPECIFIED is left out, so the
            // extended config then sets no frame rate.
            if (!StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED.equals(targetFrameRate)) {
                extended.options.put(OPTION_TARGET_FRAME_RATE, targetFrameRate);
            }
            // The base half is the device default looked up by the use case's capture type.
            pairs.put(useCase, new ConfigPair(extended, devices.defaults.get(useCase.currentConfig.getCaptureType())));
        }
        return pairs;
    }

    /** Each config's requested range, in order; one the camera lacks is refused. */
    public LinkedHashMap<UseCaseConfig, DynamicRange> resolveDynamicRanges(ArrayList attached, List<UseCaseConfig> configs, ArrayList<Integer> order) {
        LinkedHashMap<UseCaseConfig, DynamicRange> ranges = new LinkedHashMap<>();
        // order holds indices into configs, and the LinkedHashMap keeps that order; order [2, 0]
        // yields config 2, then config 0.
        for (int index : order) {
            UseCaseConfig config = configs.get(index);
            DynamicRange range = (DynamicRange) config.retrieveOption(OPTION_DYNAMIC_RANGE, DynamicRange.SDR);
            // SDR skips the camera check, so it is accepted even when dynamicRanges does not list
            // it.
            if (range != DynamicRange.SDR && !cameraInfo.dynamicRanges.contains(range)) {
                throw new IllegalArgumentException("Dynamic range " + range + " is not supported by the camera");
            }
            ranges.put(config, range);
        }
        return ranges;
    }
}

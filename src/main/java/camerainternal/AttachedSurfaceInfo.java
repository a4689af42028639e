/*
 * Immutable snapshot of a surface already configured in the session.
 * SupportedCombinations.findSpecs adds each surfaceConfig to the combination before testing any
 * new config. It also gives the surface a StreamSpec built from its own size, dynamic range and
 * options, and adds its size as a one-entry list to the high-speed common-size search. The
 * frame-rate, rotation and session-type fields are stored here for other readers.
 */
package camerainternal;

import android.util.Range;
import android.util.Size;

import app.core.DynamicRange;

import camerautil.ConfigOptions;

import java.util.ArrayList;

/** One already-configured surface that new use cases are fitted around. */
public class AttachedSurfaceInfo {
    public final SurfaceConfig surfaceConfig;
    public final int imageFormat;
    public final Size size;
    public final DynamicRange dynamicRange;
    public final ArrayList captureTypes;
    public final ConfigOptions options;
    public final int sessionType;
    public final Range targetFrameRate;
    public final boolean strictFpsRequired;
    public final int targetRotation;

    public AttachedSurfaceInfo(SurfaceConfig surfaceConfig, int imageFormat, Size size, DynamicRange dynamicRange, ArrayList captureTypes, ConfigOptions options, int sessionType, Range targetFrameRate, boolean strictFpsRequired, int targetRotation) {
        this.surfaceConfig = surfaceConfig;
        this.imageFormat = imageFormat;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.captureTypes = captureTypes;
        this.options = options;
        this.sessionType = sessionType;
        this.targetFrameRate = targetFrameRate;
        this.strictFpsRequired = strictFpsRequired;
        this.targetRotation = targetRotation;
    }
}

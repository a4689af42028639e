/*
 * Immutable bundle of the conditions a surface combination is checked under.
 * SupportedCombinations.validate rejects withFeatureCombo without featureComboInvocation, and
 * rejects highSpeed on a camera with no high-speed sizes. findSpecs reads highSpeed and frameRate,
 * and passes cameraMode to transformSurfaceConfig.
 */
package cameraselect;

import android.util.Range;

import stabilization.StabilizationMode;

/** What a surface combination is checked for. */
public class CheckingParams {
    public final int cameraMode;
    public final int bitDepth;
    public final boolean previewStabilizationOn;
    public final StabilizationMode stabilizationMode;
    public final boolean jpegROn;
    public final boolean highSpeed;
    public final boolean featureComboInvocation;
    public final boolean withFeatureCombo;
    public final Range frameRate;
    public final boolean strictFps;

    public CheckingParams(int cameraMode, int bitDepth, boolean previewStabilizationOn, StabilizationMode stabilizationMode, boolean jpegROn, boolean highSpeed, boolean featureComboInvocation, boolean withFeatureCombo, Range frameRate, boolean strictFps) {
        this.cameraMode = cameraMode;
        this.bitDepth = bitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.stabilizationMode = stabilizationMode;
        this.jpegROn = jpegROn;
        this.highSpeed = highSpeed;
        this.featureComboInvocation = featureComboInvocation;
        this.withFeatureCombo = withFeatureCombo;
        this.frameRate = frameRate;
        this.strictFps = strictFps;
    }

    /** A copy of src; a clear keepMask bit 7 / 8 takes withFeatureCombo / frameRate from the arguments. */
    public static CheckingParams copy(CheckingParams src, boolean withFeatureCombo, Range frameRate, int keepMask) {
        // For example, keepMask 256 (bit 8) keeps src.frameRate but takes withFeatureCombo from
        // the argument, and keepMask 0 takes both from the arguments. All other bits are ignored,
        // and every other field is always copied from src.
        return new CheckingParams(src.cameraMode, src.bitDepth, src.previewStabilizationOn, src.stabilizationMode, src.jpegROn, src.highSpeed, src.featureComboInvocation,
                (keepMask & 1 << 7) != 0 ? src.withFeatureCombo : withFeatureCombo, (keepMask & 1 << 8) != 0 ? src.frameRate : frameRate, src.strictFps);
    }
}

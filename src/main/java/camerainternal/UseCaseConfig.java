package camerainternal;

import android.util.Size;

/** The config of one use case: its image format, capture type and options. */
public class UseCaseConfig extends CameraConfig {
    // Values: session type Integer (1 = high speed, default 0), target frame rate Range (default
    // unspecified), strict fps Boolean, surface priority Integer (higher first, default 0),
    // dynamic range DynamicRange (default SDR), stabilization StabilizationMode (default OFF).
    public static final String OPTION_SESSION_TYPE = "useCase.sessionType";
    public static final String OPTION_TARGET_FRAME_RATE = "useCase.targetFrameRate";
    public static final String OPTION_STRICT_FPS = "useCase.strictFps";
    public static final String OPTION_SURFACE_PRIORITY = "useCase.surfacePriority";
    public static final String OPTION_DYNAMIC_RANGE = "useCase.dynamicRange";
    public static final String OPTION_STABILIZATION = "useCase.stabilization";

    /**
     * Used as the key into CameraInfo.outputSizes.
     */
    public int inputFormat;
    public int captureType;
    /**
     * May be null; it is passed on to transformSurfaceConfig.
     */
    public SurfaceSpec surfaceSpec;
    public int targetRotation;

    public UseCaseConfig(int inputFormat) {
        this.inputFormat = inputFormat;
    }

    public int getInputFormat() {
        return inputFormat;
    }

    public int getCaptureType() {
        return captureType;
    }

    public SurfaceSpec getSurfaceSpec() {
        return surfaceSpec;
    }

    /**
     * The size is ignored, so every size gets the same target rotation.
     */
    public int getRotation(Size size) {
        return targetRotation;
    }
}

package camerainternal;

import android.util.Range;
import android.util.Size;

import app.core.DynamicRange;

import camerautil.ConfigOptions;

/** The size, dynamic range, frame rate and options a use case's stream runs with. */
public class StreamSpec {
    /**
     * A 0-0 range marks that no frame rate was requested; compare it with equals, as findSpecs and
     * mergeFrameRate do.
     */
    public static final Range FRAME_RATE_RANGE_UNSPECIFIED = new Range<>(0, 0);

    public final Size resolution;
    public final DynamicRange dynamicRange;
    public final Range frameRate;
    public final ConfigOptions options;

    public StreamSpec(Size resolution, DynamicRange dynamicRange, Range frameRate, ConfigOptions options) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.frameRate = frameRate;
        this.options = options;
    }
}

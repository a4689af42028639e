/*
 * Turns a use case into its merged config by fetching its pair from the map and letting the use
 * case merge the pair's extended and base configs against the camera info.
 */
package resolution;

import app.core.UseCase;

import camerainternal.CameraInfo;
import camerainternal.UseCaseConfig;

import java.util.HashMap;
import java.util.function.Function;

/** Gives a use case's config merged with its resolved pair (kind 0, the only kind). */
public class RangeLookup implements Function<UseCase, UseCaseConfig> {
    public final int kind;
    public final HashMap<UseCase, ConfigPair> pairs;
    public final CameraInfo cameraInfo;

    public RangeLookup(int kind, HashMap<UseCase, ConfigPair> pairs, CameraInfo cameraInfo) {
        this.kind = kind;
        this.pairs = pairs;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public UseCaseConfig apply(UseCase useCase) {
        // A use case absent from pairs fails with a NullPointerException below.
        ConfigPair pair = pairs.get(useCase);
        return useCase.mergeConfigs(cameraInfo, pair.extended, pair.base);
    }
}

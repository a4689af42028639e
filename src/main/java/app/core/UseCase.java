package app.core;

import android.util.Size;

import camerainternal.CameraInfo;
import camerainternal.StreamSpec;
import camerainternal.UseCaseConfig;

/** A camera use case: its config and, once attached, the stream spec it runs with. */
public class UseCase {
    public UseCaseConfig currentConfig;
    public StreamSpec attachedStreamSpec;

    public UseCase(UseCaseConfig currentConfig) {
        this.currentConfig = currentConfig;
    }

    public Size getAttachedSurfaceResolution() {
        // Null until a stream spec is attached.
        return attachedStreamSpec == null ? null : attachedStreamSpec.resolution;
    }

    /** A new config with base's, extended's, then current options (later wins). */
    public UseCaseConfig mergeConfigs(CameraInfo cameraInfo, UseCaseConfig extended, UseCaseConfig base) {
        // The non-option fields come only from currentConfig; base and extended contribute options
        // only.
        UseCaseConfig merged = new UseCaseConfig(currentConfig.inputFormat);
        merged.captureType = currentConfig.captureType;
        merged.surfaceSpec = currentConfig.surfaceSpec;
        merged.targetRotation = currentConfig.targetRotation;
        // Order matters: later sources overwrite earlier keys, so current beats extended, which
        // beats base.
        for (UseCaseConfig source : new UseCaseConfig[] {base, extended, currentConfig}) {
            if (source != null) {
                merged.options.putAll(source.options);
            }
        }
        return merged;
    }
}

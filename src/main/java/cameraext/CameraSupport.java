package cameraext;

import android.util.Size;

import camerainternal.CameraInfo;
import camerainternal.UseCaseConfig;

import geometry.SizeUtil;

import processing.SurfaceProcessorImpl;

import java.util.ArrayList;
import java.util.List;

/** The output sizes a camera supports for a use case, within its active array; as a processor node, processor is its SurfaceProcessorImpl. */
public class CameraSupport {
    public final CameraInfo cameraInfo;
    public final Size activeArraySize;
    public SurfaceProcessorImpl processor;

    public CameraSupport(CameraInfo cameraInfo, Size activeArraySize) {
        this.cameraInfo = cameraInfo;
        this.activeArraySize = activeArraySize;
    }

    /** The sizes listed for the config's image format that fit the active array, largest first. */
    public List<Size> getSupportedSizes(UseCaseConfig config) {
        // Copied so that filtering and sorting leave cameraInfo's map untouched; a format with no
        // entry gives an empty list.
        ArrayList<Size> sizes = new ArrayList<>(cameraInfo.outputSizes.getOrDefault(config.getInputFormat(), List.of()));
        // With no active array size, every listed size is kept.
        if (activeArraySize != null) {
            sizes.removeIf(size -> size.getWidth() > activeArraySize.getWidth() || size.getHeight() > activeArraySize.getHeight());
        }
        // Largest area first, so callers that try sizes in order reach the biggest fit first.
        sizes.sort(SizeUtil.BY_AREA.reversed());
        return sizes;
    }
}

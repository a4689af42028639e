/*
 * Mutable camera description whose fields are filled in after construction. Only cameraId is set
 * by the constructor, and the collection fields start empty rather than null.
 */
package camerainternal;

import android.graphics.Rect;
import android.util.Size;

import app.core.DynamicRange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The description of one camera that every stream-spec resolver reads. */
public class CameraInfo {
    public String cameraId;
    public Rect sensorRect;
    /**
     * Keyed by image format. A format with no entry yields no sizes in CameraSupport and no map
     * entries in refreshSizeDefinition.
     */
    public HashMap<Integer, List<Size>> outputSizes = new HashMap<>();
    public List<Size> highSpeedSizes = new ArrayList<>();
    public Set<DynamicRange> dynamicRanges = new HashSet<>();
    public boolean previewStabilizationSupported;

    public CameraInfo(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }

    public Rect getSensorRect() {
        return sensorRect;
    }
}

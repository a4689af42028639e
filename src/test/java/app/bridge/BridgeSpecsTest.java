/*
 * Checks stream spec resolution through PluginBridge for one camera with fixed sizes per output
 * format: new use cases alone, attached ones kept or reissued, high-speed sessions and the
 * feature-combination path, along with the errors each raises on conflicting input.
 */
package app.bridge;

import static camerainternal.UseCaseConfig.*;
import static org.junit.Assert.*;

import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import app.core.DynamicRange;
import app.core.UseCase;

import camerainternal.*;

import cameraselect.*;

import camerautil.ConfigOptions;

import highspeed.HighSpeedResolver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resolution.SpecResolutionResult;

import stabilization.StabilizationMode;

@RunWith(RobolectricTestRunner.class)
public class BridgeSpecsTest {
    private static final Size FULL = new Size(4032, 3024), FHD = new Size(1920, 1080), HD = new Size(1280, 720), VGA = new Size(640, 480);
    /**
     * Used both as an absent frame rate target and as the attached specs' rate.
     */
    private static final Range<Integer> NONE = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
    private final CameraInfo info = new CameraInfo("0");
    private final CombinationRegistry registry = new CombinationRegistry();

    @Before
    public void setUp() {
        info.sensorRect = new Rect(0, 0, 4032, 3024);
        info.outputSizes.put(34, List.of(FULL, FHD, HD, VGA));
        // Format 256 lists sizes smallest first, opposite to format 34.
        info.outputSizes.put(256, List.of(VGA, HD, FHD, FULL));
        info.outputSizes.put(35, List.of(HD, VGA));
        info.highSpeedSizes = List.of(FHD, HD);
        // Resolution finds camera 0's combinations here; clearing the map makes it fail.
        registry.combinations.put("0", new SupportedCombinations(info));
    }

    private SpecResolutionResult resolve(List<UseCase> useCases, List<UseCase> attached, Range<Integer> rate, boolean featureCombo) {
        // A fresh bridge per call; both lists are copied before being passed in.
        return new PluginBridge(0, registry, new CameraDevices()).resolveSpecs(0, info, new ArrayList<>(useCases), new ArrayList<>(attached), new CameraConfig(), rate, featureCombo);
    }

    private static UseCase useCase(int format, Object... options) {
        UseCaseConfig config = new UseCaseConfig(format);
        // Options alternate key and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < options.length; i += 2) {
            config.options.put(options[i], options[i + 1]);
        }
        return new UseCase(config);
    }

    private static UseCase attached(int format, Size size, Object... options) {
        UseCase useCase = useCase(format, options);
        // An SDR spec at the given size with no frame rate marks the use case as already attached.
        useCase.attachedStreamSpec = new StreamSpec(size, DynamicRange.SDR, NONE, new ConfigOptions());
        return useCase;
    }

    @Test
    public void newUseCasesByPriority() {
        // Only capture carries a surface priority, 1.
        UseCase preview = useCase(34), capture = useCase(256, OPTION_SURFACE_PRIORITY, 1);
        SpecResolutionResult result = resolve(List.of(preview, capture), List.of(), new Range<>(30, 30), false);
        // Specs follow the order the use cases were passed, not their priority.
        assertEquals(List.of(preview, capture), new ArrayList<>(result.specs.keySet()));
        // Capture gets the full sensor size even though format 256 lists it last.
        assertEquals(FULL, result.specs.get(capture).resolution);
        assertEquals(FHD, result.specs.get(preview).resolution);
        assertEquals(new Range<>(30, 30), result.specs.get(preview).frameRate);
        // The largest chosen area is the capture's: 4032 × 3024 = 12,192,768.
        assertEquals(4032 * 3024, result.limit);
        UseCase hdr = useCase(34, OPTION_DYNAMIC_RANGE, DynamicRange.HDR_10_BIT); // camera has SDR only
        assertThrows(IllegalArgumentException.class, () -> resolve(List.of(hdr), List.of(), NONE, false));
        registry.combinations.clear();
        Exception e = assertThrows(IllegalArgumentException.class, () -> resolve(List.of(preview), List.of(), NONE, false));
        assertEquals("No such camera id in supported combination list: 0", e.getMessage());
    }

    @Test
    public void attachedKeepSpecs() {
        UseCase preview = attached(34, FHD);
        SpecResolutionResult result = resolve(List.of(), List.of(preview), NONE, false);
        assertSame(preview.attachedStreamSpec, result.specs.get(preview));
        // Nothing new is chosen, so limit stays at Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, result.limit);
    }

    @Test
    public void newAroundAttached() {
        UseCase preview = attached(34, FULL, OPTION_TARGET_FRAME_RATE, new Range<>(24, 30));
        UseCase capture = useCase(256, OPTION_TARGET_FRAME_RATE, new Range<>(30, 60));
        // Preview runs at full size aiming at 24 to 30 fps while capture aims at 30 to 60.
        SpecResolutionResult result = resolve(List.of(capture), List.of(preview), NONE, false);
        assertEquals(FHD, result.specs.get(capture).resolution);
        StreamSpec reissued = result.specs.get(preview);
        assertNotSame(preview.attachedStreamSpec, reissued);
        assertEquals(FULL, reissued.resolution);
        // The preview is reissued at the one rate both targets share: 24 to 30 and 30 to 60 meet
        // only at 30 to 30.
        assertEquals(new Range<>(30, 30), reissued.frameRate);
        // Only the attached preview is strict now, so the use cases disagree on strict fps.
        preview.currentConfig.options.put(OPTION_STRICT_FPS, true);
        Exception e = assertThrows(IllegalStateException.class, () -> resolve(List.of(capture), List.of(preview), NONE, false));
        assertEquals("All isStrictFpsRequired should be the same", e.getMessage());
    }

    @Test
    public void highSpeedSession() {
        Size qhd = new Size(2560, 1440);
        info.outputSizes.put(34, List.of(FULL, qhd, FHD, HD));
        info.outputSizes.put(35, List.of(qhd, HD));
        // 2560x1440 is the largest size in both stream lists and in the high-speed sizes, and both
        // streams get it.
        info.highSpeedSizes = List.of(qhd, HD);
        UseCase preview = useCase(34, OPTION_SESSION_TYPE, 1), video = useCase(35, OPTION_SESSION_TYPE, 1);
        SpecResolutionResult result = resolve(List.of(preview, video), List.of(), NONE, false);
        assertEquals(qhd, result.specs.get(preview).resolution);
        assertEquals(qhd, result.specs.get(video).resolution);
        // With no target, video takes the high-speed resolver's default range.
        assertEquals(HighSpeedResolver.DEFAULT_RANGE, result.specs.get(video).frameRate);
        UseCase running = attached(34, HD, OPTION_SESSION_TYPE, 1);
        // A new video joining a high-speed preview running at 1280x720 gets 1280x720 as well.
        assertEquals(HD, resolve(List.of(video), List.of(running), NONE, false).specs.get(video).resolution);
        // A high-speed preview next to a regular one is rejected.
        Exception e = assertThrows(IllegalArgumentException.class, () -> resolve(List.of(preview, useCase(34)), List.of(), NONE, false));
        assertEquals("All sessionTypes should be high-speed when any of them is high-speed", e.getMessage());
    }

    @Test
    public void featureComboQuery() {
        UseCase preview = useCase(34, OPTION_TARGET_FRAME_RATE, new Range<>(60, 60));
        StreamSpec spec = resolve(List.of(preview), List.of(), NONE, true).specs.get(preview);
        // On the feature-combination path the preview gets the full size at exactly 60 to 60.
        assertEquals(FULL, spec.resolution);
        assertEquals(new Range<>(60, 60), spec.frameRate);
        preview.currentConfig.options.put(OPTION_STABILIZATION, StabilizationMode.PREVIEW);
        // Asking for preview stabilization makes this camera's query fail.
        Exception e = assertThrows(IllegalArgumentException.class, () -> resolve(List.of(preview), List.of(), NONE, true));
        assertEquals("Preview stabilization is not supported by the camera.", e.getMessage());
    }
}

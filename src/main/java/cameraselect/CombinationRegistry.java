package cameraselect;

import java.util.HashMap;

/** The supported surface combinations of each camera, by camera id. */
public class CombinationRegistry {
    public final HashMap<String, SupportedCombinations> combinations = new HashMap<>();
    /**
     * Guards combinations, because a HashMap alone is not thread-safe.
     */
    public final Object lock = new Object();
}

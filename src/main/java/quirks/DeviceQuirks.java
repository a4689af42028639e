package quirks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The quirks that apply to this device, keyed by quirk class; no device is known to need one, so it starts empty. */
public final class DeviceQuirks {
    /**
     * The concurrent map needs no locking for lookups or additions from any thread; null keys and
     * values are refused.
     */
    public static final Map<Class<?>, Object> QUIRKS = new ConcurrentHashMap<>();

    private DeviceQuirks() {
    }
}

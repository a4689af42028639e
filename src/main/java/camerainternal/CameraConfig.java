package camerainternal;

import java.util.HashMap;

/** A bag of options under unique keys; the base of every config in the camera code. */
public class CameraConfig {
    public HashMap options = new HashMap();

    /** The value stored under key (a stored null included), else defaultValue. */
    public Object retrieveOption(Object key, Object defaultValue) {
        // containsKey keeps a stored null apart from a missing key, which get alone would not.
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }
}

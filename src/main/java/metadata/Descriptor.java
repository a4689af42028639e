package metadata;

import java.util.Map;

// A named descriptor with its annotations, keyed by annotation type.
public final class Descriptor {
    public final String name;
    /**
     * A raw Map kept as given, keyed by annotation type.
     */
    public final Map annotations;

    public Descriptor(String name, Map annotations) {
        this.name = name;
        this.annotations = annotations;
    }
}

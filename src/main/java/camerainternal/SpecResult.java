package camerainternal;

import java.util.LinkedHashMap;

/** The specs found for new configs and attached surfaces, and the largest chosen area. */
public class SpecResult {
    public final LinkedHashMap useCaseSpecs;
    public final LinkedHashMap attachedSpecs;
    /**
     * Largest chosen area in pixels, narrowed to int; for example 1920x1080 gives 2073600.
     */
    public final int limit;

    public SpecResult(LinkedHashMap useCaseSpecs, LinkedHashMap attachedSpecs, int limit) {
        this.useCaseSpecs = useCaseSpecs;
        this.attachedSpecs = attachedSpecs;
        this.limit = limit;
    }
}

package resolution;

import app.core.UseCase;

import camerainternal.StreamSpec;

import java.util.LinkedHashMap;

/** The stream spec of every new and attached use case, and the largest chosen output area. */
public class SpecResolutionResult {
    public final LinkedHashMap<UseCase, StreamSpec> specs;
    /**
     * A pixel count, for example 4032 * 3024 = 12192768 for the full sensor, or Integer.MAX_VALUE
     * when only attached use cases were resolved.
     */
    public final int limit;

    public SpecResolutionResult(LinkedHashMap<UseCase, StreamSpec> specs, int limit) {
        this.specs = specs;
        this.limit = limit;
    }
}

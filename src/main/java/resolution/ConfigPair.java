package resolution;

import camerainternal.UseCaseConfig;

/** The two configs a use case's config is merged with: the resolved one over the device default. */
public class ConfigPair {
    /**
     * base comes from a map lookup in DynamicRangeResolver.resolve, so it is null when a capture
     * type has no default.
     */
    public final UseCaseConfig extended;
    public final UseCaseConfig base;

    public ConfigPair(UseCaseConfig extended, UseCaseConfig base) {
        this.extended = extended;
        this.base = base;
    }
}

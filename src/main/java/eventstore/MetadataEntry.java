package eventstore;

import java.util.Objects;

/** One metadata name/value pair of a stored event; equal pairs are one entry. */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Null-safe field comparison; two entries with null name and null value are equal.
        return other instanceof MetadataEntry && Objects.equals(name, ((MetadataEntry) other).name) && Objects.equals(value, ((MetadataEntry) other).value);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal entries hash alike in sets.
        return Objects.hash(name, value);
    }
}

package emoji;

import fontmeta.MetadataItem;

/** One glyph: its metadata and whether the font can draw it (0 unchecked, 1 missing, 2 drawable). */
public class GlyphEntry {
    /**
     * A plain int that starts at 0, the unchecked state. It is not synchronized, so each thread
     * may see its own value.
     */
    public int glyphState;
    private final MetadataItem metadataItem;

    public GlyphEntry(MetadataItem metadataItem) {
        this.metadataItem = metadataItem;
    }

    public MetadataItem getMetadataItem() {
        return metadataItem;
    }
}

package emoji;

/** The glyph processor a glyph-coverage bridge is built with. */
public class GlyphProcessor {
}

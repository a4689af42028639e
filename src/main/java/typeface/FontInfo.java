package typeface;

/** Font description handed to a glyph-coverage bridge. */
public class FontInfo {
}

package emoji;

/** Span marking the chars of one glyph, deleted as a whole. */
public class GlyphSpan {
}

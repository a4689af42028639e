package emoji;

import android.text.TextPaint;

/** Asks a paint whether its typeface can draw a glyph; each thread reuses one builder for the text. */
public class GlyphChecker {
    /**
     * get() returns null on each thread until that thread sets its own builder.
     */
    public static final ThreadLocal<StringBuilder> STRING_BUILDER = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();
}

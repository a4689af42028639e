package emojiwidget;

import android.text.Editable;

/** The one editable factory shared by all glyph-aware edit texts. */
public class GlyphEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    /**
     * Volatile so a thread reading it outside LOCK sees a fully built factory.
     */
    public static volatile GlyphEditableFactory instance;
    public static Class<?> watcherClass;
}

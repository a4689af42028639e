package emojiwidget;

import android.icu.text.BreakIterator;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;

import emoji.GlyphSpan;

import widgets.GlyphEditText;

/** Text watcher registered on a glyph-aware edit text: marks each glyph of several chars with one GlyphSpan. */
public class GlyphTextWatcher implements TextWatcher {
    public final GlyphEditText editText;

    public GlyphTextWatcher(GlyphEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /** Each glyph (user-perceived character) of more than one char in the changed range gets one GlyphSpan. */
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Spannable spannable = (Spannable) text;
        BreakIterator glyphs = BreakIterator.getCharacterInstance();
        glyphs.setText(text.toString());
        // Back up to the glyph boundary at or before start, so a glyph the edit split is marked
        // again as a whole.
        int from = glyphs.isBoundary(start) ? start : glyphs.preceding(start);
        // Steps one glyph at a time until past the changed range or the end of the text.
        for (int to = glyphs.following(from); from < start + count && to != BreakIterator.DONE; from = to, to = glyphs.next()) {
            if (to - from > 1) {
                // Spans overlapping this glyph are removed first, so spans never stack on the same
                // chars.
                for (GlyphSpan old : spannable.getSpans(from, to, GlyphSpan.class)) {
                    spannable.removeSpan(old);
                }
                spannable.setSpan(new GlyphSpan(), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}

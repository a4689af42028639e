package emojiwidget;

import android.text.Editable;
import android.text.TextWatcher;

import widgets.GlyphEditText;

/** Text watcher registered on a glyph-aware edit text. */
public class GlyphTextWatcher implements TextWatcher {
    public final GlyphEditText editText;

    public GlyphTextWatcher(GlyphEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}

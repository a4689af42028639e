package widgets;

import android.content.Context;
import android.widget.EditText;

/** Edit text that a PluginBridge makes glyph-aware. */
public class GlyphEditText extends EditText {
    /**
     * A PluginBridge built from this view installs the glyph editable factory on it.
     */
    public GlyphEditText(Context context) {
        super(context);
    }
}

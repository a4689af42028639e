package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Child layout params with the insets that item decorations add around the child. */
public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Final, so the Rect's fields are updated in place and the object itself is never replaced.
     */
    public final Rect decorInsets = new Rect();

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}

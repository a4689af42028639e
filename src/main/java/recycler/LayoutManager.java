package recycler;

import android.view.View;
import android.view.ViewGroup;

/** Lays out the children of one ViewGroup; width and height follow its laid-out size. */
public class LayoutManager {
    public final ViewGroup parent;
    public int width;
    public int height;

    public LayoutManager(ViewGroup parent) {
        this.parent = parent;
        // Read now because the listener fires only on later layouts; before the first layout both
        // values are 0.
        readSize();
        // The listener is never removed, so the parent keeps this manager reachable.
        parent.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> readSize());
    }

    public void readSize() {
        width = parent.getWidth();
        height = parent.getHeight();
    }

    public int getPaddingLeft() {
        return parent.getPaddingLeft();
    }

    public int getPaddingTop() {
        return parent.getPaddingTop();
    }

    public int getPaddingRight() {
        return parent.getPaddingRight();
    }

    public int getPaddingBottom() {
        return parent.getPaddingBottom();
    }

    /** Adds a child keeping its recycler params (addView(child, params) lets the parent swap in its own kind). */
    public void addView(View child, RecyclerLayoutParams params) {
        // Params are set after the add; setLayoutParams also requests a new layout.
        parent.addView(child);
        child.setLayoutParams(params);
    }

    public View getChildAt(int index) {
        return parent.getChildAt(index);
    }
}

package recycler;

/** Where a bounds search looks: orientation 0 is horizontal, any other value vertical. */
public class ViewBoundsCallback {
    /**
     * Any nonzero value means vertical, not only 1.
     */
    public int orientation;
    public LayoutManager layoutManager;
}

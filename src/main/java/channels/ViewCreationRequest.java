package channels;

// A request to create the platform view with this id.
public class ViewCreationRequest {
    /**
     * The id later passed to offset, dispose and clearFocus for this view.
     */
    public int viewId;
}

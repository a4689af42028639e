package channels;

// A request to resize the platform view with this id.
public class ViewResizeRequest {
    /**
     * The same id as in the ViewCreationRequest of the view being resized.
     */
    public int viewId;
}

package callbacks;

// The reply side of a platform-view resize; no caller answers through it.
public interface ResizeCallback {
}

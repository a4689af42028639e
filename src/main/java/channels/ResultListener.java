package channels;

// The reply to one method call on a plugin channel.
public interface ResultListener {
    /**
     * Each call takes a single reply, through exactly one of these three methods.
     */
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}

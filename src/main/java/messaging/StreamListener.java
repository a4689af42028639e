package messaging;

// Handles subscriptions to an event stream.
public interface StreamListener {
    /**
     * Gets the sink for this subscription; onCancel ends the subscription.
     */
    void onListen(StreamSink sink);

    void onCancel();
}

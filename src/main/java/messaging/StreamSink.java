package messaging;

// The listening side of an event stream; receives one event per call.
public interface StreamSink {
    /**
     * One call sends one event; repeated calls form the stream.
     */
    void success(Object event);
}

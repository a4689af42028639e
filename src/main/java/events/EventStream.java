package events;

import messaging.Messenger;
import messaging.StreamListener;

// A named event stream on a messenger; its handler is told when a listener subscribes or cancels.
public class EventStream {
    public final Messenger messenger;
    public final String name;
    public StreamListener handler;

    public EventStream(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * Replaces any earlier handler without telling it; null is accepted too.
     */
    public void setStreamHandler(StreamListener handler) {
        this.handler = handler;
    }
}

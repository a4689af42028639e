package encoding;

// Names the wire encoding of a transport's payloads, e.g. "proto".
public final class PayloadEncoding {
    public final String name;

    /**
     * The name is kept exactly as given; no value is refused.
     */
    public PayloadEncoding(String name) {
        this.name = name;
    }
}

package transport;

import billinglog.PayloadTransformer;

import destinations.TransportDestinations;

import encoding.PayloadEncoding;

import java.util.ArrayList;
import java.util.List;

// A named send channel to one destination; `sent` keeps every entry it was given, in order, in
// place of the logging server that cannot be reached here.
public final class Transport {
    public final String name;
    public final PayloadEncoding encoding;
    public final PayloadTransformer transformer;
    public final TransportDestinations destination;
    /**
     * Entries are kept in the order that send received them.
     */
    public final List<Object> sent = new ArrayList<>();

    public Transport(String name, PayloadEncoding encoding, PayloadTransformer transformer, TransportDestinations destination) {
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        this.destination = destination;
    }

    /**
     * Synchronized, so sends from several threads all land in the list.
     */
    public synchronized void send(Object entry) {
        this.sent.add(entry);
    }
}

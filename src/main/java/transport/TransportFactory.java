/*
 * Fixes a destination once and stamps it onto every transport it hands out; each getTransport call
 * builds a new Transport, even when a name repeats.
 */
package transport;

import billinglog.PayloadTransformer;

import destinations.TransportDestinations;

import encoding.PayloadEncoding;

// Creates the transports that send to one destination.
public final class TransportFactory {
    public final TransportDestinations destination;

    public TransportFactory(TransportDestinations destination) {
        this.destination = destination;
    }

    public Transport getTransport(String name, PayloadEncoding encoding, PayloadTransformer transformer) {
        return new Transport(name, encoding, transformer, this.destination);
    }
}

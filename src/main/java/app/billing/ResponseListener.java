package app.billing;

/** Listener for a billing response. */
public interface ResponseListener {}

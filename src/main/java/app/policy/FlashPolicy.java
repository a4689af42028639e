package app.policy;

/** How flash requests are handled. */
public interface FlashPolicy {}

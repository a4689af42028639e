package app.source;

/** The source a provider reads from. */
public interface Source {}

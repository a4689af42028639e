package app.action;

/** An action a provider is bound to. */
public interface Action {}

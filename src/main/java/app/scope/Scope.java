package app.scope;

/** The scope a provider is bound in. */
public interface Scope {}

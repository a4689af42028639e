package app.inject;

import app.provide.InstanceSupplier;

/** A supplier that builds its value on each get(). */
public interface ValueSupplier extends InstanceSupplier {}

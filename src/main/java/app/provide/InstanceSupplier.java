package app.provide;

import inject.InstanceProvider;

/** Returns the bound instance; the app's form of the shared InstanceProvider. */
public interface InstanceSupplier extends InstanceProvider {}

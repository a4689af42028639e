package app.core;

import app.provide.InstanceSupplier;

/** Returns the current config value. */
public interface ConfigProvider extends InstanceSupplier {}

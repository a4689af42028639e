package app.provide;

/** Returns the bound instance. */
public interface InstanceSupplier {
    Object get();
}

package inject;

// Provides an instance on each get().
public interface InstanceProvider {
    /**
     * Returns Object; callers cast to the type they expect.
     */
    Object get();
}

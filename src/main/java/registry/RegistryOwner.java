package registry;

// Owns a registry; paired with a locked map by the kind-10 bridge.
public interface RegistryOwner {
}

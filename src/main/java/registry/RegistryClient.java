package registry;

// A client of a registry; no member is called through it.
public interface RegistryClient {
}

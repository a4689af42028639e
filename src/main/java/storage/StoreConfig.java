package storage;

// The configuration a Store is built with.
public class StoreConfig {
}

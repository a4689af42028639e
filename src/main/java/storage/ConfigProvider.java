package storage;

import inject.InstanceProvider;

// Provides the StoreConfig a Store is built with.
public interface ConfigProvider extends InstanceProvider {
}

package plugins;

// Shared plugin helper kept in PluginBridge.sharedHelper.
public class PluginHelper {
}

package plugins;

// The host an engine plugin is attached to.
public class PluginHost {
}

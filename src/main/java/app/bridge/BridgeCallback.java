package app.bridge;

// A callback of one kind aimed at a bridge (kind 4: the engine hooks' way back into PluginBridge).
public final class BridgeCallback {
    public final int kind;
    public final PluginBridge target;

    /**
     * Neither field is checked; a null target is kept as given.
     */
    public BridgeCallback(int kind, PluginBridge target) {
        this.kind = kind;
        this.target = target;
    }
}

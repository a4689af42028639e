package engine;

import app.bridge.BridgeCallback;

// The engine's hook slot; callback is the object the engine calls back into.
public class EngineHooks {
    /**
     * Starts null and is not synchronized; whoever assigns it decides what the engine calls.
     */
    public BridgeCallback callback;
}

package app.bridge;

/** The registry each settings or camera-support bridge gets of its own. */
public class BridgeRegistry {
}

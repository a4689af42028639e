package app.bridge;

/** Settings a default bridge is made with. */
public class BridgeSettings {
}

package app.policy;

/** The quirk policy for devices with session or preview quirks. */
public class DefaultQuirkPolicy implements QuirkPolicy {}

package app.device;

/** The ZSL checks under their own name; verify is ZslSupport's. */
public final class ZslSupportChecks extends ZslSupport {}

package app.capture;

/** The zero-shutter-lag control the graph binds. */
public class ZslControlImpl implements ZslControl {}

package app.core;

/** What input format the consumer of a surface asked for. */
public final class FormatInfo {
    /**
     * False by default until a consumer sets it.
     */
    public boolean yuvRequested;
}

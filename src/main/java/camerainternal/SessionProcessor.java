package camerainternal;

/** Processes a camera session; DEFAULT stands for none. */
public interface SessionProcessor {
    /**
     * One shared instance, so compare against it to detect that no processor is set.
     */
    DefaultSessionProcessor DEFAULT = new DefaultSessionProcessor();
}

package camerainternal;

/** The "no session processor" value. */
public class DefaultSessionProcessor implements SessionProcessor {
}

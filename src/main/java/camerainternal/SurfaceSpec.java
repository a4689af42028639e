package camerainternal;

/** Extra surface requirements of a use case; none are defined yet. */
public class SurfaceSpec {
}

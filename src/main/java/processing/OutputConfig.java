package processing;

/** Output settings of a processor node; targets names the use case served (2 = VideoCapture). */
public class OutputConfig {
    /**
     * SurfaceTargets.describe names only value 2; other values print as numbers.
     */
    public int targets;
}

package dual;

import processing.SurfaceProcessorImpl;

/** A surface processor that renders into two outputs; it runs GL work like the single one. */
public class DualSurfaceProcessorImpl extends SurfaceProcessorImpl {
}

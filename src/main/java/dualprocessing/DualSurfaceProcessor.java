package dualprocessing;

import dual.DualSurfaceProcessorImpl;

/** The dual surface processor under the name PluginBridge uses. */
public class DualSurfaceProcessor extends DualSurfaceProcessorImpl {
}

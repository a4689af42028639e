/*
 * Sets up the processor's renderer in a fixed order: the init-state check, binding the running
 * thread, the default input format, the config's shader provider, program creation, and finally
 * the initialized flag.
 */
package tasks;

import app.core.RendererConfig;
import futures.FutureCompleter;
import gl.GlChecks;
import gl.ShaderInput;
import processing.GlRenderer;
import processing.SurfaceProcessorImpl;

/** Initialises a processor's renderer on the GL thread, then settles the completer. */
public final class RendererInitTask implements Runnable {
    private final SurfaceProcessorImpl processor;
    private final RendererConfig config;
    private final FutureCompleter completer;

    public RendererInitTask(SurfaceProcessorImpl processor, RendererConfig config, FutureCompleter completer) {
        this.processor = processor;
        this.config = config;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            GlRenderer renderer = processor.renderer;
            GlChecks.checkInitState(renderer.initialized, false);
            renderer.glThread = Thread.currentThread();
            renderer.inputFormat = ShaderInput.DEFAULT;
            renderer.shaderProvider = config.shaderProvider;
            renderer.createProgram(renderer.shaderProvider);
            // Raised only after createProgram returns, so a failed build leaves the flag false.
            renderer.initialized = true;
            completer.set(null);
        } catch (RuntimeException e) {
            // Only RuntimeExceptions settle the completer here; an Error escapes to the runner and
            // leaves the completer unsettled.
            completer.setException(e);
        }
    }
}

package processing;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Processes camera frames with its GlRenderer; all GL work runs on its GL executor. */
public class SurfaceProcessorImpl {
    public GlRenderer renderer = new GlRenderer();
    public final AtomicBoolean released = new AtomicBoolean();
    public Executor glExecutor = Runnable::run;

    /** Runs task on the GL executor, or fallback when the processor is released or the executor refuses. */
    public void executeSafely(Runnable task, Runnable fallback) {
        if (released.get()) {
            fallback.run();
            return;
        }
        try {
            glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            fallback.run();
        }
    }
}

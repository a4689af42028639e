package processing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Processes camera frames with its GlRenderer; all GL work runs on its GL executor. */
public class SurfaceProcessorImpl {
    public GlRenderer renderer = new GlRenderer();
    public final AtomicBoolean released = new AtomicBoolean();
    /**
     * The default runs tasks inline on the caller's thread until a GL executor is assigned.
     */
    public Executor glExecutor = Runnable::run;
    /** The outputs handed to this processor (BridgeTask 13/17), in arrival order. */
    public final List<ProcessorOutput> outputs = new CopyOnWriteArrayList<>();

    /** Runs task on the GL executor, or fallback when the processor is released or the executor refuses. */
    public void executeSafely(Runnable task, Runnable fallback) {
        // A released processor never hands work to the executor; the fallback runs on the caller's
        // thread.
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

    /** The name PluginBridge uses for executeSafely. */
    public void runSafely(Runnable task, Runnable fallback) {
        executeSafely(task, fallback);
    }
}

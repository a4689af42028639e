package app.task;

import java.util.concurrent.Callable;

/** A task that computes one value. */
public interface CallableTask extends Callable<Object> {}

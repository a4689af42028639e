package app.result;

import app.callback.ResultListener;

/** Receives a task result posted to a handler. */
public interface ResultHandler extends ResultListener {}

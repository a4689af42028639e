package messaging;

import calls.MethodCallInfo;

import channels.ResultListener;

// Handles method calls arriving on a plugin channel.
public interface CallHandler {
    /**
     * Replies through result rather than a return value, so the answer may come later.
     */
    void onMethodCall(MethodCallInfo call, ResultListener result);
}

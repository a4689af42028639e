package share;

import channels.ResultListener;

import java.util.concurrent.atomic.AtomicBoolean;

// The share slot: one share at a time, with the result that waits for the share sheet.
public class ShareManager {
    /**
     * False while a share sheet is open, and true when the slot is free.
     */
    public final AtomicBoolean idle = new AtomicBoolean(true);
    public ResultListener pendingResult;
}

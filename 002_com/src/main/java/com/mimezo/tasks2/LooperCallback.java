package com.mimezo.tasks2;

import android.os.Handler;
import android.os.Message;

/**
 * The handler callback of a LooperThread: hands every message to the thread's handleMessage.
 * Kind 0 is the only kind its callers make.
 */
public final class LooperCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public LooperCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        ((LooperThread) this.target).handleMessage(msg);
        return true;
    }
}

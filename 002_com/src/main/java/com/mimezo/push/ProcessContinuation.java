/*
 * Continuation that keeps the suspended state of PushDispatcher.processPush in its public fields;
 * resuming it stores the result, sets the sign bit of flags and re-enters processPush with null
 * and zero arguments plus this object.
 */
package com.mimezo.push;

import com.mimezo.coroutines.Continuation;
import com.mimezo.nn.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public int flags;
    public String key;
    public long timestamp;
    public int label;
    public Object result;
    public String value;
    public PushProvider state;

    public ProcessContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object t) {
        this.result = t;
        this.flags |= Integer.MIN_VALUE;
        return PushDispatcher.processPush(null, null, 0L, 0, this);
    }
}

/*
 * Continuation that holds the suspended state of PushDispatcher.handleUpdate for one owner;
 * resuming it stores the result, sets the sign bit of flags and calls owner.handleUpdate again
 * with 0, null, null, false and this object.
 */
package com.mimezo.push;

import com.mimezo.nn.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public final PushDispatcher owner;
    public int flags;
    public Object result;
    public Update update;
    public int label;

    public UpdateContinuation(PushDispatcher pushDispatcher, ContinuationImpl completion) {
        super(completion);
        this.owner = pushDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        this.result = t;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.handleUpdate(0, null, null, false, this);
    }
}

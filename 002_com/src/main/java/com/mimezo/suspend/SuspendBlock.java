package com.mimezo.suspend;

import com.mimezo.coroutines.Continuation;
import com.mimezo.coroutines.CoroutineContext;
import com.mimezo.dispatch.CoroutineContexts;

/**
 * A suspending block taking {@code arity} arguments: create() binds it to a completion,
 * invokeSuspend() runs its body; resuming it runs the body with the result and hands what it
 * returns to the completion.
 */
public abstract class SuspendBlock implements Continuation {

    public final int arity;
    protected final Continuation completion;

    protected SuspendBlock(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Continuation create(Continuation completion, Object value);

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : CoroutineContexts.EMPTY;
    }
}

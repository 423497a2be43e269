/*
 * Holds one push message's fields so a coroutine runner can call invoke later. invoke passes
 * provider, data, sentTime and priority unchanged to PushDispatcher.processPush and returns Unit
 * without suspending, so the work runs on the calling thread.
 */
package com.mimezo.push;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A push service's message as a coroutine body (what FcmPushListenerService runs blocking): the payload goes to
 * PushDispatcher.processPush. Kind 1 is that body.
 */
public final class PushSendCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {

    public final PushProvider provider;
    public final String data;
    public final long sentTime;
    public final int priority;
    public final Continuation<? super Unit> completion;
    public final int kind;

    public PushSendCoroutine(PushProvider provider, String data, long sentTime, int priority, Continuation<? super Unit> completion, int kind) {
        this.provider = provider;
        this.data = data;
        this.sentTime = sentTime;
        this.priority = priority;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // If the payload fails to decode, processPush logs it, and this call still returns
        // normally.
        PushDispatcher.processPush(provider, data, sentTime, priority);
        return Unit.INSTANCE;
    }
}

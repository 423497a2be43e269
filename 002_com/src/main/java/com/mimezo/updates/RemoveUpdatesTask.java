package com.mimezo.updates;

/**
 * The presenter of a create-chat screen's rows (createchat.UsernameAdapter): the rows report to
 * the screen it holds.
 */
public final class RemoveUpdatesTask {
    /** The create screen (a createchat.BaseCreateFragment). */
    public final Object fragment;

    public RemoveUpdatesTask(Object fragment) {
        this.fragment = fragment;
    }
}

/*
 * Base for call states that are never outgoing; isOutgoing is final and returns false.
 */
package com.mimezo.call;

public abstract class AbstractCallState extends CallStateBase {
    @Override
    public final boolean isOutgoing() {
        return false;
    }
}

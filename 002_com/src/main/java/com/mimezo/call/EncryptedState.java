/*
 * Base for states that still hold DH key material; they always report the call as outgoing.
 */
package com.mimezo.call;

public abstract class EncryptedState extends CallStateBase {

    @Override
    public final boolean isOutgoing() {
        return true;
    }
}

/*
 * Exposes a key's raw bytes and whether it is outgoing.
 */
package com.mimezo.messenger.voip.jni;

public interface EncryptionKeyJni {
    byte[] getValue();

    boolean getIsOutgoing();
}

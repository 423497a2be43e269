/*
 * Callback pair notified when a connection is made and when it ends.
 */
package com.mimezo.components;

public interface VoipStateListener {
    void onConnected();

    void onDisconnected();
}

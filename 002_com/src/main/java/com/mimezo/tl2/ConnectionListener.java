/*
 * Callbacks for changes in connection state and for a separate readiness signal.
 */
package com.mimezo.tl2;

public interface ConnectionListener {
    void onConnectionChanged(boolean connected);

    void onReady();
}

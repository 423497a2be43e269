/*
 * Starts a platform fingerprint scan tied to a shared CancellationHandle and routes the results
 * through a new FingerprintAuthCallback whose owner hosts the given ComponentAdapter.
 */
package com.mimezo.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.mimezo.adapters.ComponentAdapter;
import com.mimezo.os.CancellationHandle;
import com.mimezo.tasks2.Logger2;

public final class FingerprintAuthenticator {
    public Object host;

    public void authenticate2(CancellationHandle cancellation, ComponentAdapter callback) {
        // host must be a Context, and this cast sits outside the try.
        Context context = (Context) host;
        CancellationSignal signal;

        // Under the handle's lock, one CancellationSignal is created and then reused; if the
        // handle is already canceled, the new signal is cancelled at once, so an earlier cancel
        // still applies.
        synchronized (cancellation) {
            if ((cancellation.signal == null)) {
                cancellation.signal = new CancellationSignal();
                if (cancellation.canceled) cancellation.signal.cancel();
            }
            signal = cancellation.signal;
        }
        FingerprintAuthenticator authenticator = new FingerprintAuthenticator();
        authenticator.host = callback;
        try {
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            fingerprintManager.authenticate(null, signal, 0, new FingerprintAuthCallback(authenticator), null);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}

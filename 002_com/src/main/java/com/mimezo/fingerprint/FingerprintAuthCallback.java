/*
 * Receives fingerprint-scan results from the platform FingerprintManager and turns them into
 * updates on a FingerprintScreen. Each callback reaches that screen the same way: owner.host is
 * cast to ComponentAdapter and its delegate to FingerprintScreen, so the owner must hold such a
 * host before scanning starts, as FingerprintAuthenticator.authenticate2 arranges. Success and
 * error code 10 both dismiss and clear the screen's fingerprintDialog, and success then calls
 * onAuthenticated(true). Failures and help messages go to showFingerprintError.
 */
package com.mimezo.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import com.mimezo.adapters.ComponentAdapter;
import com.mimezo.messenger.R;
import com.mimezo.tasks.FingerprintScreen;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.Logger2;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

@SuppressWarnings({"deprecation", "NullableProblems"})
public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    public final FingerprintAuthenticator owner;

    public FingerprintAuthCallback(FingerprintAuthenticator owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        final FingerprintScreen fragment = (FingerprintScreen) (((ComponentAdapter) owner.host).delegate);

        // Code 10 only closes the dialog and drops the reference, with no error text; any
        // exception from isShowing or dismiss is logged, so the reference is still cleared.
        if (errMsgId == 10) {
            try {
                if (fragment.fingerprintDialog.isShowing()) {
                    fragment.fingerprintDialog.dismiss();
                }
            } catch (Exception e) {
                Logger2.logException(e);
            }
            fragment.fingerprintDialog = null;
            return;
        }
        // Other errors are shown only while the screen is not marked cancelled, and code 5 is
        // never shown.
        if (!fragment.cancelled && errMsgId != 5) FingerprintScreen.showFingerprintError(fragment, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        final FingerprintScreen fragment = (FingerprintScreen) (((ComponentAdapter) owner.host).delegate);
        FingerprintScreen.showFingerprintError(fragment, LocaleController.getString("FingerprintNotRecognized", R.string.FingerprintNotRecognized));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        FingerprintManager.CryptoObject crypto;
        Cipher cipher;
        Signature sig;
        Mac mac;

        crypto = result.getCryptoObject();
        if (crypto != null) {
            cipher = crypto.getCipher();
            if (cipher != null) {
                cipher = crypto.getCipher();
            } else {
                sig = crypto.getSignature();
                if (sig != null) {
                    sig = crypto.getSignature();
                } else {
                    mac = crypto.getMac();
                    if (mac != null) {
                        mac = crypto.getMac();
                    }
                }
            }
        }
        final FingerprintScreen fragment = (FingerprintScreen) (((ComponentAdapter) owner.host).delegate);
        try {
            if (fragment.fingerprintDialog.isShowing()) {
                fragment.fingerprintDialog.dismiss();
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        // The dialog reference is dropped before onAuthenticated runs, so the screen handles
        // success with no dialog attached.
        fragment.fingerprintDialog = null;
        fragment.onAuthenticated(true);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        final FingerprintScreen fragment = (FingerprintScreen) (((ComponentAdapter) owner.host).delegate);
        FingerprintScreen.showFingerprintError(fragment, helpString);
    }
}

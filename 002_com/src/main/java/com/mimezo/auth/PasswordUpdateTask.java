/*
 * Applies the outcome of a password update to a PasswordFragment. Both branches treat a BoolTrue
 * result as success: they reset the auth state (loading off, retryCount -1, progress hidden) and
 * present the screen from ScreenFactory.createDialogScreen. Kind 0 also clears the stored
 * "tempToken" preference for the current user and passes the current account to the new screen,
 * while other kinds pass null. Any other result shows an error built from the result and the RPC
 * error message.
 */
package com.mimezo.auth;

import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.support.ScreenFactory;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.KeyStoreConfig;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tl2.RpcError;

public final class PasswordUpdateTask implements Runnable {
    public final int kind;
    public final ObjectBaseA result;
    public final PasswordFragment owner;
    /**
     * RpcError whose message becomes the detail text of showError. It may be null, in which case
     * the detail is null.
     */
    public final RpcError callback;

    public PasswordUpdateTask(ObjectBaseA result, PasswordFragment owner, RpcError callback, int kind) {
        this.kind = kind;
        this.result = result;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        RpcError callback = this.callback;
        PasswordFragment owner = this.owner;
        ObjectBaseA result = this.result;

        switch (kind) {
            case 0: {
                if (result instanceof BoolTrue) {
                    // Preferences are chosen by the user id of the owner's current account, so
                    // only that user's token is cleared.
                    int st = AccountInstance.getInstance(owner.currentAccount).userId;
                    KeyGenParameterSpec keySpec = KeyStoreConfig.keySpec;
                    SharedPreferences.Editor edit =
                            Logger2.getPreferences(st).prefs.edit();
                    // Putting a null string removes the key from SharedPreferences, and apply then
                    // writes the change asynchronously.
                    edit.putString("tempToken", null);
                    edit.apply();

                    owner.getAuthState().loading = false;
                    // Set to -1 on success in both branches.
                    owner.getAuthState().retryCount = -1;
                    owner.getAuthState().setShowProgress(false);
                    boolean debugEnabled = BuildVars.LOGS_ENABLED;

                    owner.presentFragment(ScreenFactory.createDialogScreen(true,
                            owner.getCurrentAccount()), true);
                } else {
                    owner.showError(
                            "Can't update password: " + result,
                            callback != null ? callback.message : null
                    );
                }
                return;
            }
            default: {
                if (result instanceof BoolTrue) {
                    owner.getAuthState().loading = false;
                    owner.getAuthState().retryCount = -1;
                    owner.getAuthState().setShowProgress(false);
                    boolean debugEnabled = BuildVars.LOGS_ENABLED;

                    // Unlike kind 0, the stored tempToken is left untouched and no account is
                    // passed to the new screen.
                    owner.presentFragment(ScreenFactory.createDialogScreen(true,
                            null), true);
                } else {
                    owner.showError(
                            "Can't update password: " + result,
                            callback != null ? callback.message : null
                    );
                }
                return;
            }
        }
    }
}

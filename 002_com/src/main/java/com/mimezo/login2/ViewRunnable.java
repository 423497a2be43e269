/*
 * Runnable whose mode picks one change to its target view: 0 hides it through
 * CodeVerificationView.setViewVisible, 1 clears its background, 2 makes it INVISIBLE, and any
 * other mode flips and saves the embedded-codecs call setting.
 */
package com.mimezo.login2;

import com.mimezo.messenger.SharedConfig;
import android.content.SharedPreferences;
import android.view.View;

import com.mimezo.tasks2.MessagesController;
import com.mimezo.ui2.ToggleItem;

public final class ViewRunnable implements Runnable {
    public final int mode;
    public final View target;

    public ViewRunnable(View view, int i) {
        this.mode = i;
        this.target = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                CodeVerificationView.setViewVisible(this.target, false);
                return;
            case 1:
                this.target.setBackgroundDrawable(null);
                return;
            case 2:
                this.target.setVisibility(4);
                return;
            default:
                // The XOR flips the flag; commit writes it synchronously before a ToggleItem
                // target is updated to match.
                SharedConfig.callsUseOnlyEmbeddedCodecs ^= true;
                SharedPreferences.Editor edit = MessagesController.getPreferences().edit();
                edit.putBoolean("dbg_calls_use_only_embedded_codecs", SharedConfig.callsUseOnlyEmbeddedCodecs);
                edit.commit();
                View view = this.target;
                if (view instanceof ToggleItem) {
                    ((ToggleItem) view).setChecked(SharedConfig.callsUseOnlyEmbeddedCodecs, true);
                    return;
                }
                return;
        }
    }

    /**
     * The codeVerificationView argument is not stored; this constructor always selects mode 0.
     */
    public ViewRunnable(CodeVerificationView codeVerificationView, View view) {
        this.mode = 0;
        this.target = view;
    }
}

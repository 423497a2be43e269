/*
 * Click listener shared by several CallFragment views, where the action code given at construction
 * picks the behaviour. Code 0 calls togglePresentation(false) on the fragment's call manager, code
 * 1 swaps the two video views, and any other code flips whether the call controls are shown.
 */
package com.mimezo.call2;

import android.view.View;

import com.mimezo.call.CallManager;
import com.mimezo.call.CallManager2;
import com.mimezo.messenger.voip.instance.NativeVideoStateType;

public final class ScreenClickListener implements View.OnClickListener {
    public final int action;
    public final CallFragment screen;

    public ScreenClickListener(CallFragment callFragment, int i) {
        this.action = i;
        this.screen = callFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CallFragment callFragment = this.screen;
        switch (i) {
            case 0:
                CallManager2 callManager2 = callFragment.callManager;
                CallManager callManager = CallManager2.Companion;
                callManager2.togglePresentation(false);
                return;
            case 1:
                CallManager2 callManager22 = callFragment.callManager;
                // Swapping the videos only works while the call is active with video.
                if (callManager22.callActiveState == NativeVideoStateType.Active && callManager22.isVideoActive()) {
                    // XOR with true flips videoSwapped; updateUiState then redraws so the new
                    // order is visible.
                    callManager22.mediaFlags.videoSwapped ^= true;
                    callFragment.updateUiState();
                    return;
                }
                return;
            case 2:
                // Reads the stored controlsVisible flag and requests the opposite, so repeated
                // taps alternate; codes 3 and up, and negative codes, behave the same way.
                callFragment.setControlsVisible(!callFragment.callManager.mediaFlags.controlsVisible);
                return;
            default:
                callFragment.setControlsVisible(!callFragment.callManager.mediaFlags.controlsVisible);
                return;
        }
    }
}

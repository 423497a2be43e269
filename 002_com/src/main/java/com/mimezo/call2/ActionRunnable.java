/*
 * Runnable that performs one of several CallFragment actions chosen by actionType: 0 formats the
 * duration, 1 re-applies the fragment's current uiState and refreshes its UI, 2 shows the controls
 * only while the call manager is active and not pinned, and any other value dismisses the
 * fragment.
 */
package com.mimezo.call2;

public final class ActionRunnable implements Runnable {
    public final int actionType;
    public final CallFragment target;

    public ActionRunnable(CallFragment fragment, int type) {
        actionType = type;
        target = fragment;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0 -> target.formatDuration(false);
            case 1 -> {
                CallFragment fragment = target;
                fragment.onStateChanged(null, fragment.uiState);
                fragment.updateUiState();
            }
            case 2 -> {
                CallFragment fragment = target;
                if (fragment.callManager.isActive() && !fragment.callManager.state.pinned) {
                    fragment.setControlsVisible(true);
                }
            }
            default -> target.dismiss();
        }

    }
}

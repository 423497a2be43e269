/*
 * Value object pairing a FrameLayout with a PasscodeAdapter2; equality and hashing use both. It
 * serves the frame layout as its ViewProvider view.
 */
package com.mimezo.debug;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.passcode.PasscodeAdapter2;

public final class FragmentViewsPair implements ViewProvider {
    public final PasscodeAdapter2 adapter;

    public final FrameLayout frameView;

    public FragmentViewsPair(FrameLayout frameView, PasscodeAdapter2 adapter) {
        this.frameView = frameView;
        this.adapter = adapter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentViewsPair)) {
            return false;
        }
        FragmentViewsPair pair = (FragmentViewsPair) other;
        // Two pairs are equal only when both the frame view and the adapter are equal.
        return this.frameView.equals(pair.frameView) && this.adapter.equals(pair.adapter);
    }

    @Override // com.mimezo.fragments.ViewProvider
    public final View getView() {
        // Only the frame is exposed as the view; the adapter is reached through the field.
        return this.frameView;
    }

    @Override
    public final int hashCode() {
        // Uses frameView hash × 31 + adapter hash: hashes 2 and 5 give 67.
        return this.adapter.hashCode() + (this.frameView.hashCode() * 31);
    }

    public final String toString() {
        return "Views(fragmentView=" + this.frameView + ", adapter=" + this.adapter + ")";
    }
}

/*
 * Holds a fragment's frame layout and its code verification view as one value pair. Only the frame
 * layout is handed out as the provider's view.
 */
package com.mimezo.login;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.login2.CodeVerificationView;

public final class FragmentViews implements ViewProvider {

    public final FrameLayout fragmentView;
    public final CodeVerificationView bottomView;

    public FragmentViews(FrameLayout fragmentView, CodeVerificationView bottomView) {
        this.fragmentView = fragmentView;
        this.bottomView = bottomView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentViews)) {
            return false;
        }
        FragmentViews fragmentViews = (FragmentViews) other;
        // Both fields are compared with equals and are never checked for null, so a pair built
        // with a null view throws here and in hashCode.
        return this.fragmentView.equals(fragmentViews.fragmentView) && this.bottomView.equals(fragmentViews.bottomView);
    }

    @Override
    public final View getView() {
        return this.fragmentView;
    }

    @Override
    public final int hashCode() {
        return this.bottomView.hashCode() + (this.fragmentView.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", bottomView=" + this.bottomView + ")";
    }
}

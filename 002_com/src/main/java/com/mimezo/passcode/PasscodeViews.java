/*
 * Holds the three views of the passcode screen: the root frame, the list and the bottom error
 * layout. The root is exposed through ViewProvider.getView. Other classes reach bottomView through
 * this holder to read or set the lock state. Equality and hashing use all three views.
 */
package com.mimezo.passcode;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.passcode2.PasscodeErrorLayout;

public final class PasscodeViews implements ViewProvider {
    /**
     * Returned by getView as the screen's content view.
     */
    public final FrameLayout fragmentView;
    public final PasscodeListView listView;
    /**
     * Its state is compared against LockState.Error to decide whether an error is showing, and
     * setState updates it.
     */
    public final PasscodeErrorLayout bottomView;

    public PasscodeViews(FrameLayout frameLayout, PasscodeListView passcodeListView, PasscodeErrorLayout passcodeErrorLayout) {
        this.fragmentView = frameLayout;
        this.listView = passcodeListView;
        this.bottomView = passcodeErrorLayout;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if ((obj instanceof PasscodeViews) && this.fragmentView.equals(((PasscodeViews) obj).fragmentView) && this.listView.equals(((PasscodeViews) obj).listView) && this.bottomView.equals(((PasscodeViews) obj).bottomView)) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final View getView() {
        return this.fragmentView;
    }

    @Override
    public final int hashCode() {
        // Combined as (list + 31·frame)·31 + bottom, matching the three fields compared in equals.
        return this.bottomView.hashCode() + ((this.listView.hashCode() + (this.fragmentView.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", listView=" + this.listView + ", bottomView=" + this.bottomView + ')';
    }
}

/*
 * Holds the root frame and the list for a passcode screen, as a ViewProvider whose view is the
 * frame. Two instances are equal only when both views are equal, and the hash combines the two
 * views the same way.
 */
package com.mimezo.passcode;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;

public final class PasscodeViews2 implements ViewProvider {
    public final FrameLayout fragmentView;
    public final PasscodeListView listView;

    public PasscodeViews2(FrameLayout frameLayout, PasscodeListView listView){
        this.fragmentView = frameLayout;
        this.listView = listView;
    }

    @Override
    public final boolean equals(Object object) {
        boolean areEqual;
        if (this != object) {
            if (object instanceof PasscodeViews2) {
                PasscodeViews2 views = (PasscodeViews2) object;
                if (this.fragmentView.equals(views.fragmentView) && this.listView.equals(views.listView)) {
                    areEqual = true;
                } else {
                    areEqual = false;
                }
            } else {
                areEqual = false;
            }
        } else {
            areEqual = true;
        }
        return areEqual;
    }

    @Override
    public final int hashCode() {
        // fragmentView.hashCode() times 31, plus listView.hashCode(). This matches equals, which
        // compares both fields.
        return this.listView.hashCode() + this.fragmentView.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", listView=" + this.listView + ")";
    }

    @Override
    public final View getView() {
        return (View)fragmentView;
    }
}

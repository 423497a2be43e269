/*
 * Holds an EditTextField and a FrameLayout as a final pair, exposes the FrameLayout as its
 * ViewProvider view, and compares and hashes pairs by both members.
 */
package com.mimezo.debug;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.content.EditTextField;
import com.mimezo.fragments.ViewProvider;

public final class ViewPair implements ViewProvider {

    public final EditTextField urlEnterView;

    public final FrameLayout fragmentView;

    public ViewPair(EditTextField urlEnterView, FrameLayout fragmentView) {
        this.urlEnterView = urlEnterView;
        this.fragmentView = fragmentView;
    }

    @Override
    public final boolean equals(Object object) {
        // Both fields must be non-null, because equals and hashCode call methods on them directly
        // and the constructor does not check for null.
        if (this != object) {
            if (object instanceof ViewPair) {
                ViewPair pair = (ViewPair) object;
                if (this.urlEnterView.equals(pair.urlEnterView)
                        && this.fragmentView.equals(pair.fragmentView)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final View getView() {
        return this.fragmentView;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix. For example, a fragmentView hash of 5 and a
        // urlEnterView hash of 2 give 5 + 2 × 31 = 67.
        return this.fragmentView.hashCode() + (this.urlEnterView.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Views(urlEnterView=" + this.urlEnterView + ", fragmentView=" + this.fragmentView + ")";
    }

}

/*
 * Holder for the views of a UAE PASS screen that has a title, yes and no buttons and a set of
 * clarification texts. It acts as a ViewProvider by handing out the root frame, and defines
 * value-style toString, hashCode and equals over all seven fields.
 */
package com.mimezo.uaepass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.ui.framework.views.AppTextView;
import com.mimezo.ui.framework.views.button.AppButtonView;

import java.util.Arrays;

public final class UaepassViews implements ViewProvider {
    public final FrameLayout fragmentView;
    public final AppTextView titleView;
    public final AppTextView subtitleView;
    public final AppButtonView yesButton;
    public final AppButtonView noButton;
    public final AppTextView[] clarifications;
    public final LinearLayout clarificationsContainer;

    public UaepassViews(FrameLayout fragmentView, AppTextView titleView, AppTextView subtitleView, AppButtonView yesButton,
                        AppButtonView noButton, AppTextView[] clarifications, LinearLayout clarificationsContainer) {
        this.fragmentView = fragmentView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.clarifications = clarifications;
        this.clarificationsContainer = clarificationsContainer;
    }

    @Override
    public final String toString() {
        // The labels differ from the field names (titleTextView, buttonYes, buttonNo), and the
        // array is printed element by element.
        return "Views(fragmentView=" + this.fragmentView +
                ", titleTextView=" + this.titleView +
                ", subtitleTextView=" + this.subtitleView +
                ", buttonYes=" + this.yesButton +
                ", buttonNo=" + this.noButton +
                ", clarifications=" + Arrays.toString(this.clarifications) +
                ", clarificationsContainer=" + this.clarificationsContainer + ")";
    }

    @Override
    public final int hashCode() {
        // A standard 31-multiplier fold in field order, with the array hashed by content; int
        // overflow simply wraps. Every field is dereferenced, so none may be null.
        return (((((((((((this.fragmentView.hashCode() * 31) + this.titleView.hashCode())
                * 31) + this.subtitleView.hashCode()) * 31) + this.yesButton.hashCode()) * 31)
                + this.noButton.hashCode()) * 31) + Arrays.hashCode(this.clarifications)) * 31)
                + this.clarificationsContainer.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be a
        // UaepassViews whose seven fields each pass equals in turn.
        if (this != other) {
            if (other instanceof UaepassViews) {
                UaepassViews views = (UaepassViews) other;
                if (this.fragmentView.equals(views.fragmentView) && this.titleView.equals(views.titleView)
                        && this.subtitleView.equals(views.subtitleView) && this.yesButton.equals(views.yesButton)
                        && this.noButton.equals(views.noButton)
                        && this.clarifications.equals(views.clarifications)
                        && this.clarificationsContainer.equals(views.clarificationsContainer)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final View getView() {
        // The root frame is the view handed to the ViewProvider caller.
        return this.fragmentView;
    }
}

/*
 * Holds the views of a profile editing popup (an edit field, a prefix chip, a hint, a symbol
 * counter, an error chip and a floating button) and gives its container as the root view through
 * ViewProvider. equals, hashCode and toString all work over the seven constructor arguments, so
 * two holders built from the same view objects compare equal. rootView is always the same object
 * as containerView and is left out of these three methods.
 */
package com.mimezo.settings2;

import android.view.View;

import com.mimezo.content.AnimatedCounterView;
import com.mimezo.content.ChipView;
import com.mimezo.content.EditTextField;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.placeholder2.HintTextView;
import com.mimezo.tasks.FloatingButton;

public final class ProfileViews implements ViewProvider {
    public final PopupLayout containerView;
    public final EditTextField editText;
    public final ChipView usernamePrefix;
    public final HintTextView hintCell;
    public final AnimatedCounterView availableSymbolsCounterView;
    public final ChipView errorTextView;
    public final FloatingButton fab;
    /**
     * Always the same reference as containerView, assigned in the constructor; getView returns it.
     */
    public final PopupLayout rootView;

    public ProfileViews(PopupLayout containerView, EditTextField editText, ChipView usernamePrefix, HintTextView hintCell, AnimatedCounterView availableSymbolsCounterView, ChipView errorTextView, FloatingButton fab) {
        this.containerView = containerView;
        this.editText = editText;
        this.usernamePrefix = usernamePrefix;
        this.hintCell = hintCell;
        this.availableSymbolsCounterView = availableSymbolsCounterView;
        this.errorTextView = errorTextView;
        this.fab = fab;
        this.rootView = containerView;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once, without comparing the fields.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileViews)) {
            return false;
        }
        ProfileViews that = (ProfileViews) other;
        // Every field is dereferenced here and in hashCode, so the holder expects all seven views
        // to be non-null.
        if (!this.containerView.equals(that.containerView)) {
            return false;
        }
        if (!this.editText.equals(that.editText)) {
            return false;
        }
        if (!this.usernamePrefix.equals(that.usernamePrefix)) {
            return false;
        }
        if (!this.hintCell.equals(that.hintCell)) {
            return false;
        }
        if (!this.availableSymbolsCounterView.equals(that.availableSymbolsCounterView)) {
            return false;
        }
        if (!this.errorTextView.equals(that.errorTextView)) {
            return false;
        }
        if (!this.fab.equals(that.fab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes with multiplier 31, so the result is a*31^6 + b*31^5 + c*31^4
        // + d*31^3 + e*31^2 + f*31 + g for the field hashes a to g in declaration order; int
        // overflow simply wraps.
        int result = this.containerView.hashCode() * 31;
        result = (result + this.editText.hashCode()) * 31;
        result = (result + this.usernamePrefix.hashCode()) * 31;
        result = (result + this.hintCell.hashCode()) * 31;
        result = (result + this.availableSymbolsCounterView.hashCode()) * 31;
        result = (result + this.errorTextView.hashCode()) * 31;
        result = (result + this.fab.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Lists each of the seven fields through its own toString; rootView is not printed because
        // it repeats containerView.
        return "Views(containerView=" + this.containerView + ", editText=" + this.editText + ", usernamePrefix=" + this.usernamePrefix + ", hintCell=" + this.hintCell + ", availableSymbolsCounterView=" + this.availableSymbolsCounterView + ", errorTextView=" + this.errorTextView + ", fab=" + this.fab + ")";
    }

    @Override
    public final View getView() {
        // This is the container view, the top of the popup's view tree.
        return this.rootView;
    }
}

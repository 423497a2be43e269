package com.mimezo.groupcall5;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;

/**
 * Equality and hashCode both follow fragmentView, so two holders of equal views count as equal and
 * hash the same.
 */
public final class FragmentViews implements ViewProvider {

    public final FrameLayout fragmentView;

    /**
     * @param fragmentView - a FrameLayout object that holds the views of the Fragment
     */
    public FragmentViews(FrameLayout fragmentView) {
        this.fragmentView = fragmentView;
    }

    /**
     * Method to check if two objects are equal
     * Compares references and the held fragment views
     * @param obj - the Object to be compared
     * @return boolean value - true if the objects are equal, else false
     */
    @Override
    public final boolean equals(Object obj) {
        // Identical references are equal. Otherwise the other object must be a FragmentViews
        // holding an equal fragmentView.
        if (this != obj && (!(obj instanceof FragmentViews) ||
                !fragmentView.equals(((FragmentViews) obj).fragmentView))) {
            return false;
        }
        return true;
    }

    /**
     * Getter method to retrieve the view
     * @return - the FrameLayout object of the fragmentView
     */
    @Override
    public final View getView() {
        return fragmentView;
    }

    /**
     * Returns the hash code for fragmentView
     * @return - the generated hash code
     */
    @Override
    public final int hashCode() {
        return fragmentView.hashCode();
    }

    /**
     * Returns a string representation of the object
     * @return - the string representation of the object
     */
    @Override
    public final String toString() {
        return "Views(fragmentView=" + fragmentView + ")";
    }
}

/*
 * Keeps the fragment's container and its list together and serves the container as the fragment's
 * view. Equality, hash and text form all combine both views, so two pairs are equal only when both
 * views are equal.
 */
package com.mimezo.autodownload;

import android.view.View;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.tasks.FragmentContainer;
import com.mimezo.ui.Components.RecyclerListView;

public final class ViewPair implements ViewProvider {

    public final FragmentContainer fragmentView;
    public final RecyclerListView listView;

    public ViewPair(FragmentContainer fragmentView, RecyclerListView listView) {
        this.fragmentView = fragmentView;
        this.listView = listView;
    }

    @Override
    public View getView() {
        return this.fragmentView;
    }

    public int hashCode() {
        int result = this.fragmentView.hashCode();
        // Mixes the two views' hashes with the multiplier 31, so equal pairs hash alike.
        result = 31 * result + this.listView.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ViewPair) {
                ViewPair that = (ViewPair) other;
                if (this.fragmentView.equals(that.fragmentView) && this.listView.equals(that.listView)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", listView=" + this.listView + ")";
    }
}

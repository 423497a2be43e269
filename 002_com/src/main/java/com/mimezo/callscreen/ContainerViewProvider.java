/*
 * Holds the join screen's container and preview views, exposes the container as the fragment's
 * root view, and gives value equality over the pair.
 */
package com.mimezo.callscreen;

import android.view.View;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.ui2.ModeSwitchView;

public final class ContainerViewProvider implements ViewProvider {
    public final ModeSwitchView containerView;
    public final JoinPreviewView previewView;
    public final ModeSwitchView rootView;

    public ContainerViewProvider(ModeSwitchView containerView, JoinPreviewView previewView) {
        this.containerView = containerView;
        this.previewView = previewView;
        // rootView is the same object as containerView, so getView returns the container and
        // equality does not need to compare rootView.
        this.rootView = containerView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContainerViewProvider) {
                ContainerViewProvider otherProvider = (ContainerViewProvider) other;
                if (containerView.equals(otherProvider.containerView) && previewView.equals(otherProvider.previewView)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final View getView() {
        return rootView;
    }

    @Override
    public final int hashCode() {
        // Standard base-31 combination: container hash times 31 plus preview hash. For example,
        // hashes 2 and 5 give 67.
        return previewView.hashCode() + (containerView.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Views(containerView=" + containerView + ", previewView=" + previewView + ")";
    }
}

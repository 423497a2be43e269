/*
 * Value holder that pairs the QR screen's root view with its QR view, compared field by field.
 */
package com.mimezo.login;

import android.view.View;

import com.mimezo.components.QrCodeView;
import com.mimezo.fragments.ViewProvider;

/**
 * Holds the QR sign-in root view and its QR code view. getView and getFragmentView return the root.
 */
public final class QrViews implements ViewProvider {
    public final QrSignInView fragmentView;
    public final QrCodeView qrView;

    public QrViews(QrSignInView qrSignInView, QrCodeView qrCodeView) {
        this.fragmentView = qrSignInView;
        this.qrView = qrCodeView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The roots are compared with equals. The QR views are compared through Kotlin's
            // areEqual, which also treats two nulls as equal.
            return (obj instanceof QrViews) && this.fragmentView.equals(((QrViews) obj).fragmentView) && kotlin.jvm.internal.Intrinsics.areEqual(this.qrView, ((QrViews) obj).qrView);
        }
        return true;
    }

    @Override
    public final View getView() {
        return this.fragmentView;
    }

    public final View getFragmentView() {
        return this.fragmentView;
    }

    @Override
    public final int hashCode() {
        // Example: a root hash of 2 and a QR hash of 5 give 5 + 2 * 31 = 67.
        return this.qrView.hashCode() + (this.fragmentView.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", qrView=" + this.qrView + ")";
    }
}

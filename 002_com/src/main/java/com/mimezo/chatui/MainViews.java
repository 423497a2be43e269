/*
 * Holds the five views of a screen built around a QR code view, a camera preview, title and
 * subtitle chips, and a flash button, and hands out the QR code view through ViewProvider.getView.
 * Equality is field by field through Equality.areEqual, and hashCode combines the fields' hashes
 * with a multiplier of 31.
 */
package com.mimezo.chatui;

import android.view.View;
import android.widget.ImageView;

import com.mimezo.camera.CameraPreview;
import com.mimezo.components.QrCodeView;
import com.mimezo.content.ChipView;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.util.Equality;

public final class MainViews implements ViewProvider {
   public final QrCodeView fragmentView;
   public final CameraPreview cameraView;
   public final ChipView titleView;
   public final ChipView subtitleView;
   public final ImageView flashButton;

   public MainViews(QrCodeView fragmentView, CameraPreview cameraView, ChipView titleView, ChipView subtitleView, ImageView flashButton) {
      this.fragmentView = fragmentView;
      this.cameraView = cameraView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.flashButton = flashButton;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof MainViews)) return false;
      MainViews o = (MainViews)other;
      // Fields are compared in declaration order, and the first mismatch returns false.
      if (!Equality.areEqual(this.fragmentView, o.fragmentView)) return false;
      if (!Equality.areEqual(this.cameraView, o.cameraView)) return false;
      if (!Equality.areEqual(this.titleView, o.titleView)) return false;
      if (!Equality.areEqual(this.subtitleView, o.subtitleView)) return false;
      return Equality.areEqual(this.flashButton, o.flashButton);
   }

   @Override
   public final View getView() {
      return this.fragmentView;
   }

   @Override
   public final int hashCode() {
      // For field hashes a to e, the result is (((a*31+b)*31+c)*31+d)*31+e in wrapping int
      // arithmetic, and each field must be non-null here because hashCode is called on it
      // directly.
      int result = this.fragmentView.hashCode() * 31;
      result = (this.cameraView.hashCode() + result) * 31;
      result = (this.titleView.hashCode() + result) * 31;
      result = (this.subtitleView.hashCode() + result) * 31;
      return this.flashButton.hashCode() + result;
   }

   @Override
   public final String toString() {
      // The labels say titleTextView and subtitleTextView for the titleView and subtitleView
      // fields.
      return "Views(fragmentView=" + this.fragmentView + ", cameraView=" + this.cameraView + ", titleTextView=" + this.titleView + ", subtitleTextView=" + this.subtitleView + ", flashButton=" + this.flashButton + ")";
   }
}

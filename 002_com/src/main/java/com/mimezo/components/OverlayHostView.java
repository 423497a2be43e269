/*
 * A view that, whenever it is invalidated, whether wholly or in part, first invalidates the
 * QrCodeView's sub view as a ContentView, so both repaint together.
 */
package com.mimezo.components;

import android.content.Context;

import com.mimezo.login2.AvatarImageView;
import com.mimezo.tasks.ContentView;

public final class OverlayHostView extends AvatarImageView {
   public final QrCodeView qrCodeView;

   public OverlayHostView(QrCodeView qrCodeView, Context context) {
      super(context, false);
      this.qrCodeView = qrCodeView;
   }

   @Override
   public final void invalidate() {
      ((ContentView) qrCodeView.sub).invalidate();
      super.invalidate();
   }

   @Override
   public final void invalidate(int left, int top, int right, int bottom) {
      ((ContentView) qrCodeView.sub).invalidate();
      super.invalidate(left, top, right, bottom);
   }
}

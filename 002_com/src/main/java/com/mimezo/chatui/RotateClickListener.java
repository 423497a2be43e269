/*
 * On each click, spins the host's menu view by -45 degrees over 300 ms, starting from this
 * listener's own counter, which drops by 45 per click. If the menu button's icon is a
 * ListAdapterHost, it is notified and nothing else happens. Otherwise, the host's menuRotation
 * gains 45, is brought below 360, and updateMenu is called with the current menu mode.
 */
package com.mimezo.chatui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.mimezo.tasks.AnimationInterpolator;
import com.mimezo.tasks.ListAdapterHost;

public final class RotateClickListener implements View.OnClickListener {
   public int rotation;
   public final ChatLayoutFragment host;

   public RotateClickListener(ChatLayoutFragment host) {
      this.host = host;
      this.rotation = 0;
   }

   @Override // android.view.View$OnClickListener
   public final void onClick(View view) {
      ChatLayoutFragment chatLayoutFragment = this.host;
      Drawable drawable = chatLayoutFragment.menuButton.icon;
      // Setting the stored angle first makes each spin start from a multiple of -45, not from
      // wherever a running animation stopped.
      chatLayoutFragment.menuView.setRotation((float) this.rotation);
      this.rotation -= 45;
      chatLayoutFragment.menuView.animate().rotationBy(-45.0f).setDuration(300).setInterpolator(AnimationInterpolator.DEFAULT).start();
      if (drawable instanceof ListAdapterHost) {
         ((ListAdapterHost) drawable).notifyChanged();
         return;
      }
      chatLayoutFragment.menuRotation += 45;
      // The loop subtracts 360 until the value is below 360, for example 315 plus 45 gives 360,
      // which becomes 0.
      while (true) {
         int rotation = chatLayoutFragment.menuRotation;
         if (rotation >= 360) {
            chatLayoutFragment.menuRotation = rotation - 360;
         } else {
            chatLayoutFragment.updateMenu(chatLayoutFragment.menuMode, 0, true);
            return;
         }
      }
   }
}

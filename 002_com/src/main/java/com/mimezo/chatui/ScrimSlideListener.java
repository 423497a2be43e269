/*
 * Slide callback for a ChatLayoutFragment sheet. Each offset it receives sets the sheet view's
 * alpha and picks the navigation and status colours, depending on which side of zero the offset
 * is.
 */
package com.mimezo.chatui;

import android.graphics.drawable.Drawable;
import android.os.Build;

import com.mimezo.platform.NavigationColors;
import com.mimezo.tasks.ListAdapterHost;
import com.mimezo.tasks.SlideCallback;

public final class ScrimSlideListener implements SlideCallback {
    public final ChatLayoutFragment host;

    public ScrimSlideListener(ChatLayoutFragment host) {
        this.host = host;
    }

    @Override
    public final void onSlideOffset(float v, boolean fromUser) {
        ChatLayoutFragment me = this.host;

        // The signed offset is stored on the host. Alpha uses its absolute value, so −0.4 and 0.4
        // both give alpha 0.4.
        me.offset = v;

        me.sheet.view.setAlpha(Math.abs(v));
        me.sheet.invalidate();

        // At zero or above, the status colour is cleared. On API 29 or later, a ListAdapterHost
        // background also sets the current navigation colour.
        if (me.offset >= 0f) {
            if (Build.VERSION.SDK_INT >= 29) {
                if (me.sheet.background instanceof ListAdapterHost) {
                    me.sheet.view.setNavigationColor(NavigationColors.current());
                }
            }

            me.sheet.view.setStatusColor(null);
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                me.sheet.view.setNavigationColor(null);
            }

            Drawable background = me.sheet.background;

            if (background instanceof ListAdapterHost) {
                ListAdapterHost l = (ListAdapterHost) background;
                me.sheet.view.setStatusColor(l.tint);
            }
        }
    }

    @Override
    public final CharSequence getContentDescription() {
        return null;
    }

    @Override
    public final int getPriority() {
        return 0;
    }
}

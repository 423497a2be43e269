/*
 * Listens for a ChatLayoutFragment's background image and background offset. When a drawable is
 * set, it may recompute the service colors from the image's average color. It then has the
 * controller refresh colors, redraws every message child and the service bar, and relays out once
 * the fragment is ready and no animation is running. Offset changes move the background view for
 * parallax, scaled while a zoom animator exists.
 */
package com.mimezo.chatui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.clicks.ThemeColors;
import com.mimezo.messenger.ImageReceiver;
import com.mimezo.tasks.ListAdapterHost;
import com.mimezo.tasks.OffsetListener;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ImageListener;

public final class ServiceBackgroundListener implements ImageListener, OffsetListener {
    public final ChatLayoutFragment host;

    public ServiceBackgroundListener(ChatLayoutFragment host) {
        this.host = host;
    }

    @Override
    public void onImageLoaded(ImageReceiver receiver, boolean set, boolean partial, boolean cached) {
        ChatLayoutFragment cl = host;
        // Behind a LockedChatFragment, image loads change nothing here; offsets are still handled
        // below.
        if (cl.parentFragment instanceof LockedChatFragment) {
            return;
        }
        Drawable d = receiver.getDrawable();
        if (set && d != null) {
            // Service colors are recomputed when the theme has no chat_serviceBackground entry, or
            // whenever the background content is a ListAdapterHost, even if such an entry exists.
            if (!ThemeColors.currentColors.containsKey("chat_serviceBackground") || cl.backgroundView.content instanceof ListAdapterHost) {
                ThemeColors.applyServiceBackground(AndroidUtilities.getAverageColor(d), d, ThemeColors.serviceColors);
            }
            cl.controller.refreshColors();
            if (cl.messagesContainer != null) {
                ViewGroup sc = cl.messagesContainer;
                int ct = sc.getChildCount();
                for (int a = 0; a < ct; a++) {
                    View ch = cl.messagesContainer.getChildAt(a);
                    ch.invalidate();
                }
            }
            if (cl.serviceBar != null) {
                cl.serviceBar.setColors("chat_serviceBackground", "chat_serviceBackground", "chat_serviceText", "chat_serviceText");
            }
            // Partial loads recolor but never relayout; a full load relays out only once ready and
            // with no current animation.
            if (!partial && cl.ready && cl.currentAnimation == null) {
                // allowLayout is cleared only for the updateLayout call, and is set to true
                // afterwards whatever it was before.
                cl.backgroundView.innerLayout.allowLayout = false;
                cl.updateLayout();
                cl.backgroundView.innerLayout.allowLayout = true;
            }
        }
    }

    @Override
    public void onImageReleased(ImageReceiver image) {
    }

    @Override
    public void onOffsetChanged(int x, int y) {
        ChatLayoutFragment cl = host;
        if (!cl.parallaxEnabled) {
            return;
        }
        float k = 1.0f;
        // While zooming, k is the share of the way from scale 1 to targetScale already covered. A
        // scale of 1.05 with a target of 1.1 gives k 0.5, so an x of 20 moves the view by 10.
        if (cl.zoomAnimator != null) {
            float scale = cl.backgroundView.getScaleX();
            k = (scale - 1.0f) / (cl.targetScale - 1.0f);
        }
        cl.backgroundView.setTranslationX((float) x * k);
        cl.backgroundView.setTranslationY((float) y * k);
    }
}

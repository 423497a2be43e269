/*
 * View on ReportReasonType that, besides changing its own alpha, invalidates a related view of its
 * owner so the two redraw together; the mode, fixed at construction, names both the owner type and
 * that view. Mode 0 uses an AvatarView's avatarRing, 1 a QrCodeView's sub, 2 a ChatRow's content,
 * and 3 or any other value a ChatListView's headerView when it is non-null. invalidate is extended
 * only in mode 3, which the ChatListView constructor always sets.
 */
package com.mimezo.login2;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.mimezo.chatui.ChatListView;
import com.mimezo.chatui.ChatRow;
import com.mimezo.clicks.ColorMap;
import com.mimezo.components.QrCodeView;
import com.mimezo.tasks.ReportReasonType;
import com.mimezo.tasks.SubView;

public final class ThemedView extends ReportReasonType {
    public final int mode;
    public final Object owner;

    public ThemedView(ChatListView chatListView, ContextThemeWrapper contextThemeWrapper, ColorMap colorMap) {
        super(contextThemeWrapper, colorMap);
        this.mode = 3;
        this.owner = chatListView;
    }

    /**
     * The owner is cast to the type its mode expects, so a mismatched owner throws
     * ClassCastException after the alpha is already set.
     */
    @Override // android.view.View
    public final void setAlpha(float f) {
        switch (this.mode) {
            case 0:
                super.setAlpha(f);
                AvatarView avatarView = (AvatarView) this.owner;
                avatarView.avatarRing.invalidate();
                return;
            case 1:
                super.setAlpha(f);
                ((SubView) ((QrCodeView) this.owner).sub).invalidate();
                return;
            case 2:
                super.setAlpha(f);
                ChatRow chatRow = (ChatRow) this.owner;
                chatRow.content.invalidate();
                return;
            default:
                super.setAlpha(f);
                ChatListView parent = (ChatListView) this.owner;
                View view = parent.headerView;
                if (view != null) {
                    view.invalidate();
                    return;
                }
                return;
        }
    }

    @Override // android.view.View
    public void invalidate() {
        switch (this.mode) {
            case 3:
                super.invalidate();
                ChatListView parent = (ChatListView) this.owner;
                View view = parent.headerView;
                if (view != null) {
                    view.invalidate();
                    return;
                }
                return;
            default:
                super.invalidate();
                return;
        }
    }

    /**
     * Passes null as the superclass's second argument, where the other constructor passes its
     * ColorMap.
     */
    public ThemedView(Object obj, Context context, int mode) {
        super(context, null);
        this.mode = mode;
        this.owner = obj;
    }
}

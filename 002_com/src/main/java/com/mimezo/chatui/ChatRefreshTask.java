/*
 * Reapplies theme colors across a ChatFragment's views, or refreshes its avatar, depending on the
 * kind fixed at construction. Kind 0 re-reads the background and walks the list rows, title and
 * subtitle slots, status view, action bar, bottom panel, options menu and empty view. Every other
 * kind takes the avatar from the controller's user or chat record. Both paths read and write the
 * shared fragment's fields directly. Views checked for null are optional, while rootView,
 * actionBar and optionsMenu are used unchecked.
 */
package com.mimezo.chatui;

import android.view.View;

import com.mimezo.clicks.Task2;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.UserItem;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui2.HeaderCell;
import com.mimezo.ui2.SwitchCell;
import com.mimezo.ui2.TextCell;

public final class ChatRefreshTask implements Task2 {
    public final int kind;
    public final ChatFragment chat;

    public ChatRefreshTask(ChatFragment chat, int kind) {
        this.kind = kind;
        this.chat = chat;
    }

    @Override
    public final void onUpdate() {
        switch (kind) {
            case 0: {
                ChatFragment c = chat;
                // The resolved color is kept on the fragment before it is painted on the root, so
                // the field matches the current theme.
                c.backgroundColor = c.getThemedColor("app_background");
                c.rootView.setBackgroundColor(c.backgroundColor);
                if (c.listView != null) {
                    int cnt = c.listView.getChildCount();
                    // Only views that are currently attached children of the list are visited.
                    for (int a = 0; a < cnt; a++) {
                        View child = c.listView.getChildAt(a);
                        // The three type checks are separate ifs, so a view matching more than one
                        // type gets each update.
                        if (child instanceof HeaderCell) {
                            ((HeaderCell) child).setTheme(0);
                        }
                        if (child instanceof TextCell) {
                            ((TextCell) child).updateColors();
                        }
                        if (child instanceof SwitchCell) {
                            ((SwitchCell) child).updateColors(true);
                        }
                    }
                }
                // There are two title slots and two subtitle slots, and either may be null.
                // Subtitles reuse the onSurface color at 48% alpha, so an opaque alpha of 255
                // becomes about 122.
                for (int a = 0; a < 2; a++) {
                    if (c.titleViews[a] != null) {
                        c.titleViews[a].setColor(c.getThemedColor("app_onSurface"));
                    }
                    if (c.subtitleViews[a] != null) {
                        c.subtitleViews[a].setColor(AndroidUtilities.multiplyAlpha(c.getThemedColor("app_onSurface"), 0.48f));
                    }
                }
                // Setting keepSubtitleColor leaves the status view's color untouched.
                if (!c.keepSubtitleColor && c.statusView != null) {
                    c.statusView.setColor(c.getThemedColor("avatar_subtitleInProfileBlue"));
                }
                c.actionBar.setItemsColor(c.getThemedColor("app_onSurface"));
                if (c.bottomPanel != null) {
                    c.bottomPanel.updateColors();
                    // The panel's background comes from app_surface2 when highlighted is set, and
                    // from app_surface otherwise.
                    c.bottomPanel.panel.setBackgroundColor(c.highlighted ? c.getThemedColor("app_surface2") : c.getThemedColor("app_surface"));
                }
                c.optionsMenu.setItems(c.optionsMenu.items);
                if (c.emptyView != null) {
                    c.emptyView.textView.setTextColor(c.getThemedColor("app_onBackground"));
                }
                break;
            }
            default: {
                ChatFragment cf = chat;
                // A non-zero userId wins over chatId. If both are zero the drawable is left as it
                // is, but the avatar view is still invalidated.
                if (cf.userId != 0) {
                    UserItem user = cf.getController().getUser(cf.userId);
                    cf.avatarDrawable.setUser(user);
                } else if (cf.chatId != 0) {
                    Identifiable chat = cf.getController().getChat(cf.chatId);
                    cf.avatarDrawable.setChat(chat);
                }
                cf.avatarView.invalidate();
                break;
            }
        }
    }
}

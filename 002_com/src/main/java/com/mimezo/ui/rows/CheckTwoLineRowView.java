/*
 * A 52dp list row with a round 40dp icon and a two-line text column, a 24dp title over a 20dp
 * subtitle, that shows either a user or a chat. bind records the object in source and fills the
 * title and avatar. refresh later re-reads source and redraws only the parts its bit mask names,
 * so bind must run first for refresh to do anything. A single AvatarDrawable in binder is reused
 * by every bind and refresh, and setSubtitle hides the second line when it has no text.
 */
package com.mimezo.ui.rows;

import android.view.View;
import android.view.Gravity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.components.CheckIconView;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.messenger.R;
import com.mimezo.placeholder2.ToggleRowBase;
import com.mimezo.resources.ResourceHost;
import com.mimezo.net.schema.Chat;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.net.schema.UserItem;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.DrawableTinter;
import com.mimezo.support.FilterFactory;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.ui.Components.AvatarDrawable;

public final class CheckTwoLineRowView extends ToggleRowBase implements ResourceHost {
    /**
     * Holds the last object passed to bind; refresh reads it and does nothing unless it is a
     * UserItem or a Chat.
     */
    public Object source;
    public final Theme theme;
    public final CheckIconView icon;
    public final AvatarDrawable binder;
    public final ChipView title;
    public final ChipView subtitle;

    public CheckTwoLineRowView(Context context, Theme theme) {
        super(context);
        this.theme = theme;
        CheckIconView checkIconView = new CheckIconView(context, false);
        checkIconView.setRoundRadius(DensityUtils.dpToPxInt(40) / 2);
        checkIconView.checkDrawable = DrawableTinter.createTintedDrawable(context, R.drawable.ic_check_default_24, DensityUtils.dpToPxInt(40), ThemeColors.getColor(this, "app_secondaryContainer"), ThemeColors.getColor(this, "app_onSecondaryContainer"));
        this.icon = checkIconView;
        // Created once with a null resources provider and reconfigured by each bind or refresh
        // instead of being rebuilt.
        this.binder = new AvatarDrawable((Theme.ResourcesProvider) null);
        ChipView chipView = new ChipView(context, theme);
        chipView.setTextStyle(TextStyle.Subtitle1);
        this.title = chipView;
        ChipView chipView2 = new ChipView(context, theme);
        chipView2.setTextStyle(TextStyle.Subtitle3);
        this.subtitle = chipView2;
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxInt(52)));
        setPaddingRelative(DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0);
        swipeEnabled = false;
        // Stacks the title over the subtitle; the column wraps its content and is vertically
        // centred, so hiding the subtitle recentres the title on its own.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(this.title, LayoutUtils.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPxInt(24), Gravity.START, 0, 0, 0, 0));
        linearLayout.addView(this.subtitle, LayoutUtils.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPxInt(20), Gravity.START, 0, 0, 0, 0));
        addView(this.icon, LayoutUtils.createFrame(DensityUtils.dpToPxInt(40), DensityUtils.dpToPxInt(40), Gravity.START | Gravity.CENTER_VERTICAL));
        // A start margin of 16dp + 40dp places the text column past the icon with a 16dp gap.
        addView(linearLayout, LayoutUtils.createFrame(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL, DensityUtils.dpToPxInt(16) + DensityUtils.dpToPxInt(40), 0, DensityUtils.dpToPxInt(16), 0));
    }

    @Override
    public final Theme getTheme() {
        return this.theme;
    }

    @Override
    public final float getRowHeight() {
        // Computed as 16dp + 40dp + 16dp, each converted on its own, and independent of the 52dp
        // layout height.
        return DensityUtils.dpToPxInt(16) + DensityUtils.dpToPxInt(40) + DensityUtils.dpToPxInt(16);
    }

    /** Shows a user (net schema UserItem) or a chat (Chat): its name and its avatar. */
    public final void bind(Object tlSerializable) {
        // Stored before the type checks, so even an unsupported object replaces the previous
        // source while the views keep their old content.
        this.source = tlSerializable;
        if (tlSerializable instanceof UserItem) {
            UserItem userItem = (UserItem) tlSerializable;
            this.title.setText(FilterFactory.buildUserTitle(userItem));
            // The user's own entry gets avatar mode 1 and an image set with an empty key, and
            // skips the setInfo path used for other users.
            if (userItem.getSelf()) {
                this.binder.setMode(1);
                this.icon.setImage(null, "", this.binder, null);
                return;
            }
            this.binder.setInfo(userItem);
            this.icon.setForUserOrChat(userItem, this.binder);
            return;
        }
        if (tlSerializable instanceof Chat) {
            Chat identifiable = (Chat) tlSerializable;
            this.title.setText(FilterFactory.buildTitle(identifiable));
            this.binder.setInfo(identifiable);
            this.icon.setForUserOrChat(identifiable, this.binder);
        }
    }

    /**
     * The text is always set and only the visibility depends on it: null, "" or "   " give GONE,
     * while "a" gives VISIBLE.
     */
    public final void setSubtitle(String text) {
        this.subtitle.setText(text);
        boolean blank = true;
        if (text != null && !text.isBlank()) {
            blank = false;
        }
        this.subtitle.setVisibility(blank ? View.GONE : View.VISIBLE);
    }

    /**
     * A mask value of 2 redraws the avatar and a value of 1 rebuilds the title from source. Mask 3
     * does both, mask 2 only the avatar, and mask 1 only the title.
     */
    public final void refresh(int mask) {
        // Zero and every negative mask return here, so a mask such as -1 updates nothing even
        // though its low bits are set.
        if (mask <= 0) {
            return;
        }
        Object tlSerializable = this.source;
        if (tlSerializable instanceof UserItem) {
            if ((mask & 2) != 0) {
                UserItem userItem = (UserItem) tlSerializable;
                // Repeats bind's own-user branch so that an avatar refresh matches what bind would
                // show.
                if (userItem.getSelf()) {
                    this.binder.setMode(1);
                    this.icon.setImage(null, "", this.binder, null);
                } else {
                    this.binder.setInfo(userItem);
                    this.icon.setForUserOrChat(userItem, this.binder);
                }
            }
            if ((mask & 1) != 0) {
                this.title.setText(FilterFactory.buildUserTitle((UserItem) tlSerializable));
                return;
            }
            return;
        }
        if (tlSerializable instanceof Chat) {
            if ((mask & 2) != 0) {
                Chat identifiable = (Chat) tlSerializable;
                this.binder.setInfo(identifiable);
                this.icon.setForUserOrChat(identifiable, this.binder);
            }
            if ((mask & 1) != 0) {
                this.title.setText(FilterFactory.buildTitle((Chat) tlSerializable));
            }
        }
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}

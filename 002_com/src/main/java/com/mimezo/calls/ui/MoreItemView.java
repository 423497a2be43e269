/*
 * Row with a trailing 28dp overflow icon. The icon is shown and wired to a UserActionListener when
 * the bound user's self flag is false, and it is hidden with no listener when the flag is true.
 */
package com.mimezo.calls.ui;

import android.content.Context;

import com.mimezo.chip.IconView;
import com.mimezo.clicks.Theme;
import com.mimezo.groupcall5.GroupCallParticipantsActivity;
import com.mimezo.messenger.R;
import com.mimezo.schema.UserItem;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.UserActionListener;
import com.mimezo.ui.widgets.ButtonVariant;
import kotlin.jvm.internal.Intrinsics;

public final class MoreItemView extends ListItemView {
    public GroupCallParticipantsActivity listener;
    public final IconView moreButton;

    @Override
    public final int getTextStartMargin() {
        // When the button is not VISIBLE the margin is a plain 16dp. When it is visible the margin
        // is 16 + 28 + 8 = 52dp: the usual gap plus the icon's width and its margin.
        if (this.moreButton.getVisibility() != 0) {
            return DensityUtils.dpToPxInt(16);
        }
        return DensityUtils.dpToPxInt(16) + DensityUtils.dpToPxInt(28) + DensityUtils.dpToPxInt(8);
    }

    @Override
    public final void bindTitle(UserItem user, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // This runs first, so a title frame created on the first bind takes its margin from the
        // button's visibility before the lines below change it.
        super.bindTitle(user, title);
        // user must be non-null here even though the base method accepts null. A null user throws
        // NullPointerException.
        boolean self = user.self;
        IconView iconView = this.moreButton;
        if (!self) {
            iconView.setVisibility(0);
            iconView.setOnClickListener(new UserActionListener(this, 13, user));
        } else {
            iconView.setVisibility(8);
            // Clearing the listener means a hidden button keeps no listener for a previously bound
            // user.
            iconView.setOnClickListener(null);
        }
    }

    public MoreItemView(Context context, Theme theme) {
        super(context, theme);
        IconView iconView = new IconView(context, theme);
        iconView.setVariant(ButtonVariant.Text);
        IconView.setResId(iconView, R.drawable.ic_more_vertical_24);
        this.moreButton = iconView;
        addView(iconView, LayoutUtils.createFrame(DensityUtils.dpToPxInt(28), DensityUtils.dpToPxInt(28), 8388629, 0, 0, DensityUtils.dpToPxInt(8), 0));
    }
}

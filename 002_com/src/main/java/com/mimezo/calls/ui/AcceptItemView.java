/*
 * Builds a list row with an avatar and a title, plus a tonal Accept chip and a close icon placed
 * beside each other. bind sets the title through the base class. It then gives each button an
 * ActionClickListener over the same request: type 0 for Accept and type 1 for close.
 */
package com.mimezo.calls.ui;

import android.content.Context;

import com.mimezo.chip.ChipView;
import com.mimezo.chip.IconView;
import com.mimezo.clicks.Theme;
import com.mimezo.groupcall5.GroupCallParticipantsActivity;
import com.mimezo.messenger.R;
import com.mimezo.schema.ChannelAdminLogEventAction2;
import com.mimezo.schema.UserItem;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.ui.widgets.ButtonVariant;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptItemView extends ListItemView {
    public final ChipView acceptButton;
    public final IconView closeButton;
    /**
     * Null until a caller sets it. While it is null, both buttons ignore clicks.
     */
    public GroupCallParticipantsActivity listener;

    public final void bind(String title, UserItem user, ChannelAdminLogEventAction2 data) {
        Intrinsics.checkNotNullParameter(title, "title");
        bindTitle(user, title);
        this.acceptButton.setOnClickListener(new ActionClickListener(this, data, 0));
        this.closeButton.setOnClickListener(new ActionClickListener(this, data, 1));
    }

    public AcceptItemView(Context context, Theme session) {
        super(context, session);
        ChipView chipView = new ChipView(context, session);
        chipView.setVariant(ButtonVariant.Tonal);
        chipView.setText("Accept");
        this.acceptButton = chipView;
        IconView iconView = new IconView(context, session);
        iconView.setVariant(ButtonVariant.Text);
        IconView.setResId(iconView, R.drawable.ic_close_default_24);
        this.closeButton = iconView;
        int m0 = DensityUtils.dpToPxInt(28);
        int m1 = DensityUtils.dpToPxInt(28);
        int m2 = DensityUtils.dpToPxInt(16);
        addView(iconView, LayoutUtils.createFrame(m0, m1, 8388629, 0, 0, m2, 0));
        // The 56dp margin clears the 28dp close icon and its 16dp margin in the same slot, which
        // leaves 12dp between the icon and the chip.
        addView(chipView, LayoutUtils.createFrame(-2, -2, 8388629, 0, 0, DensityUtils.dpToPxInt(56), 0));
    }
}

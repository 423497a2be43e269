package com.mimezo.tasks;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import com.mimezo.messenger.R;

import com.mimezo.calls.ui.ChannelVisibilityCallback;
import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.createchat.ChannelEventHandler;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.createchat.ChannelVisibility;
import com.mimezo.createchat.PrivateState;
import com.mimezo.createchat.VisibilityClickListener;
import com.mimezo.api2.GetExportedChatInvites;
import com.mimezo.net.schema.Channel;
import com.mimezo.schema.InputPeerChannel;
import com.mimezo.schema.InputUserSelf;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks2.ChatFullEntry;
import com.mimezo.ui.framework.utils.LayoutUtils;

/**
 * The public/private row of a new channel's link screen (once kind 6 of the kept-out
 * CallControlsView): two option cards, and the account's invite link looked up for the private one.
 */
public final class ChannelTypeRow extends FrameLayout {
    /**
     * Holds the callback told of the type picked.
     */
    public Object secondary;
    /**
     * Holds the private option.
     */
    public final Object payload;
    /**
     * Holds the public option.
     */
    public Object primary;

    public ChannelTypeRow(ChannelSettingsFragment channelSettingsFragment, Context context, ChannelVisibilityCallback onModeSelected) {
        super(context);
        // A row of two options. primary is the public option and payload is the private one,
        // which setMode relies on.
        this.secondary = onModeSelected;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        Theme channelSettingsFragmentTheme = channelSettingsFragment.theme;
        OptionCard modeFrameLayout = new OptionCard(context, channelSettingsFragmentTheme);
        String modeFrameLayoutText = channelSettingsFragment.getStringRes(R.string.TypePublic);
        ((ImageView) modeFrameLayout.secondary).setImageResource(R.drawable.ic_user_group_default_24);
        ((ChipView) modeFrameLayout.content).setText(modeFrameLayoutText);
        modeFrameLayout.refreshTheme();
        int i10 = 0;
        // The index passed to the listener tells the options apart: 0 for public and 1 for
        // private.
        modeFrameLayout.setOnClickListener(new VisibilityClickListener(channelSettingsFragment, this, i10));
        this.primary = modeFrameLayout;
        OptionCard modeFrameLayout2 = new OptionCard(context, channelSettingsFragmentTheme);
        String modeFrameLayout2Text = channelSettingsFragment.getStringRes(R.string.TypePrivate);
        ((ImageView) modeFrameLayout2.secondary).setImageResource(R.drawable.ic_shield_check_24);
        ((ChipView) modeFrameLayout2.content).setText(modeFrameLayout2Text);
        modeFrameLayout2.refreshTheme();
        int i11 = 1;
        modeFrameLayout2.setOnClickListener(new VisibilityClickListener(channelSettingsFragment, this, i11));
        this.payload = modeFrameLayout2;
        // The two options share the row, 8dp on each side of each.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, -2, 1f);
        half.leftMargin = half.rightMargin = DensityUtils.dpToPxInt(8);
        row.addView((View) this.primary, half);
        row.addView((View) this.payload, new LinearLayout.LayoutParams(half));
        this.addView(row, LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(8), 0));
        long l = channelSettingsFragment.chatId;
        PrivateState privateState = channelSettingsFragment.settings.privateState;
        // The invite is fetched only when none is known and no fetch is already in flight.
        if (!privateState.loading && privateState.invite == null) {
            ChatFullEntry chatFullEntry = channelSettingsFragment.getMessagesController().getChatFull(l);
            if (chatFullEntry != null) {
                // The cached full chat is tried first, which can avoid a request.
                privateState.invite = chatFullEntry.chatFull.getExportedInvite();
            }
            if (privateState.invite == null) {
                // loading is set before sending, so building the view again while the request runs
                // does not send a second one.
                privateState.loading = true;
                Channel channel = (Channel) channelSettingsFragment.getMessagesController().getChat(l);
                Long accessHash = channel != null ? channel.getAccessHash() : null;
                // Only one exported invite is requested, the account's own.
                GetExportedChatInvites getReq = new GetExportedChatInvites(false, new InputPeerChannel(l, accessHash != null ? accessHash : 0), InputUserSelf.INSTANCE, null, null, 1);
                int requestId = channelSettingsFragment.getConnectionsManager().sendRequest(getReq, new ChannelEventHandler(channelSettingsFragment, 2), 0);
                // The request is bound to the fragment's classGuid.
                channelSettingsFragment.getConnectionsManager().bindRequestToGuid(requestId, channelSettingsFragment.getClassGuid());
            }
        }
    }

    public void setMode(ChannelVisibility channelVisibility) {
        // primary is the public option and payload the private one. A
        // visibility that is neither public nor private deselects both.
        OptionCard modeFrameLayout = (OptionCard) this.primary;
        boolean isPublic = channelVisibility == ChannelVisibility.Public;
        // refreshTheme runs only when the selection actually changes.
        if (modeFrameLayout.selected != isPublic) {
            modeFrameLayout.selected = isPublic;
            modeFrameLayout.refreshTheme();
        }
        OptionCard modeFrameLayout2 = (OptionCard) this.payload;
        boolean isPrivate = channelVisibility == ChannelVisibility.Private;
        if (modeFrameLayout2.selected == isPrivate) {
            return;
        }
        modeFrameLayout2.selected = isPrivate;
        modeFrameLayout2.refreshTheme();
    }
}

/*
 * Handles a visibility choice on the channel link screen. When the mode actually changes, it is
 * stored in the fragment's settings, and the rows whose content depends on it are refreshed. Rows
 * in the adapter's items list are then swapped. Public replaces the link actions row with the
 * username field, adds the username state row when a state exists, and posts a focus task. Private
 * hides the keyboard and reverses the swap. The fragment's link state is refreshed last.
 */
package com.mimezo.calls.ui;

import com.mimezo.content.EditTextField;
import com.mimezo.createchat.ChannelLinkAdapter;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.createchat.ChannelVisibility;
import com.mimezo.createchat.NoneState;
import com.mimezo.createchat.PublicState;
import com.mimezo.createchat.RowType;
import com.mimezo.createchat.State;
import com.mimezo.settings2.LinkFieldFocusTask;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks2.AndroidUtilities;

import java.util.List;

/**
 * A public or private type picked on a new channel's link screen (once kind 16 of the kept-out
 * SwitchCallback): the link rows change to the username field or the invite link actions.
 */
public final class ChannelVisibilityCallback implements kotlin.jvm.functions.Function1 {
    public final ChannelLinkAdapter target;

    public ChannelVisibilityCallback(ChannelLinkAdapter adapter) {
        this.target = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ChannelLinkAdapter channelLinkAdapter = this.target;
        ChannelVisibility mode = (ChannelVisibility) obj;
        ChannelSettingsFragment channelSettingsFragment = channelLinkAdapter.owner;
        State linkState = channelSettingsFragment.settings;
        ChannelVisibility channelVisibility = linkState.mode;
        PublicState linkState2 = linkState.publicState;
        // Choosing the mode already set does nothing, so rows are never removed or inserted twice.
        if (channelVisibility != mode) {
            linkState.mode = mode;
            // These rows keep their positions; only their content depends on the mode, so
            // notifyItemChanged is enough.
            for (RowType rowType : (List<RowType>) kotlin.collections.CollectionsKt.listOf(new RowType[]{RowType.TypeHint, RowType.LinkSection, RowType.LinkHint})) {
                Number index = channelLinkAdapter.indexOfItem(rowType);
                if (index != null) {
                    channelLinkAdapter.notifyItemChanged(index.intValue());
                }
            }
            ChannelVisibility channelVisibility2 = ChannelVisibility.Public;
            RowType usernameRow = RowType.UsernameEditText;
            RowType actionsRow = RowType.LinkActions;
            if (mode == channelVisibility2) {
                // If the actions row is not in the list, no row is swapped, but the focus task
                // below is still posted.
                Number index2 = channelLinkAdapter.indexOfItem(actionsRow);
                if (index2 != null) {
                    int position = index2.intValue();
                    // Each step is a remove and an insert at one position, each notified
                    // separately, so the slot changes in place. For example, actions at 3 becomes
                    // the field at 3.
                    channelLinkAdapter.items.remove(position);
                    channelLinkAdapter.notifyItemRemoved(position);
                    channelLinkAdapter.items.add(position, usernameRow);
                    channelLinkAdapter.notifyItemInserted(position);
                    // The state row exists only when the username has a state other than
                    // NoneState. It sits directly under the field, at position + 1.
                    if (!(linkState2.usernameState instanceof NoneState)) {
                        int statePosition = position + 1;
                        channelLinkAdapter.items.add(statePosition, RowType.UsernameState);
                        channelLinkAdapter.notifyItemInserted(statePosition);
                    }
                }
                // Focusing is posted 150 ms later, after this method's adapter changes have been
                // dispatched.
                AppUtils.postDelayed(new LinkFieldFocusTask(channelLinkAdapter), 150L);
            } else {
                EditTextField editTextField = channelLinkAdapter.usernameField;
                // usernameField is null until its row has been bound, and then null is passed on.
                AndroidUtilities.hideKeyboard(editTextField != null ? editTextField.editText : null);
                Number index3 = channelLinkAdapter.indexOfItem(usernameRow);
                if (index3 != null) {
                    int position = index3.intValue();
                    // The state row sits one below the username field, so it must be
                    // removed first. Removing the field first would shift the state row up
                    // to position, and index position + 1 would hit a different row.
                    if (!(linkState2.usernameState instanceof NoneState)) {
                        int statePosition = position + 1;
                        channelLinkAdapter.items.remove(statePosition);
                        channelLinkAdapter.notifyItemRemoved(statePosition);
                    }
                    channelLinkAdapter.items.remove(position);
                    channelLinkAdapter.notifyItemRemoved(position);
                    // The actions row takes back the slot the field held.
                    channelLinkAdapter.items.add(position, actionsRow);
                    channelLinkAdapter.notifyItemInserted(position);
                }
            }
            // This runs only when the mode changed, after the rows are already in their new
            // places.
            ChannelSettingsFragment.refreshLinkState(channelSettingsFragment);
        }
        return unit;
    }
}

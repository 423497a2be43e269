/*
 * Runnable that asks the server whether the typed public link of a channel's settings is free, but
 * only while the public state's username is in CheckingState; in any other state it does nothing.
 * The reply goes to a ChannelEventHandler of kind 0.
 */
package com.mimezo.settings2;

import com.mimezo.account.CheckUsername;
import com.mimezo.createchat.ChannelEventHandler;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.createchat.CheckingState;
import com.mimezo.createchat.State;
import com.mimezo.tgnet.ConnectionsManager;

/**
 * Asks the server whether the public link typed on a new channel's link screen is free (once kind
 * 14 of the kept-out ActionRunnable).
 */
public final class UsernameCheckTask implements Runnable {
    public final ChannelSettingsFragment payload;

    public UsernameCheckTask(ChannelSettingsFragment payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        ChannelSettingsFragment channelSettingsFragment = this.payload;
        State state = channelSettingsFragment.settings;
        if (state.publicState.usernameState instanceof CheckingState) {
            // Any earlier check still held in pendingSelection is cancelled first, so only the
            // latest typed name's answer is awaited.
            channelSettingsFragment.getConnectionsManager().cancelRequest(channelSettingsFragment.pendingSelection, true);
            ConnectionsManager accounts = channelSettingsFragment.getConnectionsManager();
            String str = state.publicState.username;
            CheckUsername checkUsername = new CheckUsername();
            checkUsername.username = str;
            // The new request id replaces the old one in pendingSelection, which the next run
            // cancels.
            channelSettingsFragment.pendingSelection = accounts.sendRequest(checkUsername, new ChannelEventHandler(channelSettingsFragment, 0), 2);
            // The request is bound to the fragment's class guid.
            channelSettingsFragment.getConnectionsManager().bindRequestToGuid(channelSettingsFragment.pendingSelection, channelSettingsFragment.getClassGuid());
            return;
        }
        return;
    }
}

package com.mimezo.settings2;

import android.view.View;
import android.widget.EditText;

import com.mimezo.account.CheckUsername;
import com.mimezo.chatui.EditBioFragment;
import com.mimezo.chatui.ItemHolder;
import com.mimezo.createchat.ChannelEventHandler;
import com.mimezo.createchat.ChannelLinkAdapter;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.createchat.CheckingState;
import com.mimezo.createchat.State;
import com.mimezo.createchat.UsernameAdapter;
import com.mimezo.content.EditTextField;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tgnet.ConnectionsManager;

import java.util.concurrent.atomic.AtomicReference;

// Runs one of several UI actions, selected by kind, on the given payload.
public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(): 13 to 15 (the create-chat screens' fields), 23 (the bio
     * editor's field) and 24; the kinds
     * whose targets are not in the build are not here.
     */
    public final int kind;
    public final Object payload;

    /**
     * payload must have the type that the chosen kind casts it to, or run() throws
     * ClassCastException.
     */
    public ActionRunnable(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        // Each case casts payload to its own type, so kind and payload have to match.
        int i2 = this.kind;
        Object obj = this.payload;
        switch (i2) {
            case 13:
                UsernameAdapter usernameAdapter = (UsernameAdapter) obj;
                EditTextField editTextField = usernameAdapter.usernameInput;
                // When the field is null, focus is skipped and showKeyboard receives null.
                if (editTextField != null) {
                    editTextField.focusOnEnd();
                }
                EditTextField editTextField2 = usernameAdapter.usernameInput;
                AndroidUtilities.showKeyboard(editTextField2 != null ? editTextField2.editText : null);
                return;
            case 14:
                ChannelSettingsFragment channelSettingsFragment = (ChannelSettingsFragment) obj;
                State state = channelSettingsFragment.settings;
                // A check runs only while the username is still in checking mode. The earlier
                // request is cancelled first, so only one check is outstanding, and its id
                // replaces pendingSelection.
                if (state.publicState.usernameState instanceof CheckingState) {
                    channelSettingsFragment.getConnectionsManager().cancelRequest(channelSettingsFragment.pendingSelection, true);
                    ConnectionsManager accounts = channelSettingsFragment.getConnectionsManager();
                    String str = state.publicState.username;
                    CheckUsername checkUsername = new CheckUsername();
                    checkUsername.username = str;
                    channelSettingsFragment.pendingSelection = accounts.sendRequest(checkUsername, new ChannelEventHandler(channelSettingsFragment, 0), 2);
                    channelSettingsFragment.getConnectionsManager().bindRequestToGuid(channelSettingsFragment.pendingSelection, channelSettingsFragment.getClassGuid());
                    return;
                }
                return;
            case 15:
                ChannelLinkAdapter channelLinkAdapter = (ChannelLinkAdapter) obj;
                EditTextField editTextField3 = channelLinkAdapter.usernameField;
                if (editTextField3 != null) {
                    editTextField3.focusOnEnd();
                }
                EditTextField editTextField4 = channelLinkAdapter.usernameField;
                AndroidUtilities.showKeyboard(editTextField4 != null ? editTextField4.editText : null);
                return;
            case 23:
                EditBioFragment editBioFragment = (EditBioFragment) obj;
                // Each null link on the path skips only its own step: focus here, the keyboard
                // below.
                ItemHolder itemHolder = (ItemHolder) editBioFragment.viewProvider;
                if (itemHolder != null) {
                    EditTextField input = itemHolder.inputField;
                    if (input != null) {
                        View editView = input.editText;
                        if (editView != null) {
                            editView.requestFocus();
                        }
                    }
                }
                ItemHolder itemHolder2 = (ItemHolder) editBioFragment.viewProvider;
                if (itemHolder2 != null) {
                    EditTextField input2 = itemHolder2.inputField;
                    if (input2 != null) {
                        EditText editText2 = input2.editText;
                        if (editText2 != null) {
                            AndroidUtilities.showKeyboard(editText2);
                        }
                    }
                }
                return;
            case 24:
                AtomicReference atomicReference = (AtomicReference) obj;
                // getAndSet(null) clears the reference, so a later call does not run the same
                // runnable again.
                if (atomicReference.get() != null) {
                    ((Runnable) atomicReference.getAndSet(null)).run();
                    return;
                }
                return;
            default:
                // The kinds whose targets are not in the build have no branch here.
                throw new IllegalStateException("ActionRunnable kind " + i2 + " is not in the build");
        }
    }
}

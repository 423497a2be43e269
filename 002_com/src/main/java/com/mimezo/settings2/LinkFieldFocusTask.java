package com.mimezo.settings2;

import com.mimezo.content.EditTextField;
import com.mimezo.createchat.ChannelLinkAdapter;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * Puts the cursor at the end of a new channel's public link field and shows the keyboard (once
 * kind 15 of the kept-out ActionRunnable).
 */
public final class LinkFieldFocusTask implements Runnable {
    public final ChannelLinkAdapter payload;

    public LinkFieldFocusTask(ChannelLinkAdapter payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        ChannelLinkAdapter channelLinkAdapter = this.payload;
        EditTextField editTextField3 = channelLinkAdapter.usernameField;
        if (editTextField3 != null) {
            editTextField3.focusOnEnd();
        }
        EditTextField editTextField4 = channelLinkAdapter.usernameField;
        AndroidUtilities.showKeyboard(editTextField4 != null ? editTextField4.editText : null);
        return;
    }
}

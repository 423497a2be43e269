/*
 * Creation screen for a channel that collects a description as well as a name. The list comes from
 * a DescriptionAdapter, so the description rows sit below the name rows. createEntity sends the
 * name and description. When the base fragment reports the new chat's id, onEntityCreated sets any
 * picked photo and then posts the link step.
 */
package com.mimezo.createchat;

import android.os.Bundle;

import com.mimezo.content.EditTextField;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.messenger.R;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks2.ChannelLinkStepTask;
import com.mimezo.updates.RemoveUpdatesTask;

import java.util.ArrayList;

/** "New Channel" screen. */
public final class ChannelCreateFragment extends BaseCreateFragment {

    public final SynchronizedLazy contentLazy2;

    public ChannelCreateFragment(Bundle args) {
        super(args);
        this.contentLazy2 = new SynchronizedLazy(
                () -> new DescriptionAdapter(theme, new RemoveUpdatesTask(this), this));
    }

    /**
     * Returning the description-bearing adapter here means the base's createViewProvider,
     * onNextPressed and updateFabEnabled all work on it.
     */
    @Override
    public final UsernameAdapter getContentController() {
        return (DescriptionAdapter) contentLazy2.getValue();
    }

    @Override
    public final String getTitle() {
        return getStringRes(R.string.NewChannel);
    }

    @Override
    public final String getNameHint() {
        return getStringRes(R.string.EnterChannelName);
    }

    @Override
    public final void createEntity(String title) {
        DescriptionAdapter adapter = (DescriptionAdapter) contentLazy2.getValue();
        EditTextField descriptionView = adapter.descriptionView;
        // Null when the description row has not been created yet; the channel is then created
        // without a description.
        String description = descriptionView != null ? descriptionView.getText() : null;
        // Created with an empty member list and type 2; the request id goes to applyStyle.
        int reqId = getMessagesController().createChat(title, new ArrayList<>(),
                description, 2, false, null, null, this);
        applyStyle(reqId);
    }

    @Override
    public final void onEntityCreated(long id, AvatarUploadData info) {
        // With no avatar data the photo step is skipped and only the link step follows.
        if (info != null) {
            getMessagesController().editChatPhoto(id, null,
                    info.inputPhoto, info.inputVideo, info.videoTimestamp,
                    info.inputVideoPath, info.avatar, info.avatarBig);
        }
        // Posted, as this runs while the OnChatCreated event is being delivered.
        AppUtils.post(new ChannelLinkStepTask(this, id));
    }
}

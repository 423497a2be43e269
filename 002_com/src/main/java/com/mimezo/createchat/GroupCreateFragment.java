package com.mimezo.createchat;

import android.os.Bundle;

import com.mimezo.tasks2.BackgroundTask;
import com.mimezo.messenger.R;
import com.mimezo.support.AppUtils;

import java.util.ArrayList;

/** "New Broadcast" screen. */
public final class GroupCreateFragment extends BaseCreateFragment {

    public GroupCreateFragment(Bundle args) {
        super(args);
    }

    @Override
    public final String getTitle() {
        return getStringRes(R.string.NewBroadcast);
    }

    @Override
    public final String getNameHint() {
        return getStringRes(R.string.EnterBroadcastName);
    }

    @Override
    public final void createEntity(String title) {
        // The chat is created with no members, an empty description and type 5. The returned
        // request id is registered under requestCode.
        int reqId = getMessagesController().createChat(title, new ArrayList<>(),
                "", 5, false, null, null, this);
        getBaseController().attachRequest(reqId, requestCode);
    }

    @Override
    public final void onEntityCreated(long id, AvatarUploadData info) {
        // The photo is set only when avatar data exists; the follow-up task is posted either way.
        if (info != null) {
            getMessagesController().editChatPhoto(id, null,
                    info.inputPhoto, info.inputVideo, info.videoTimestamp,
                    info.inputVideoPath, info.avatar, info.avatarBig);
        }
        AppUtils.post(new BackgroundTask(this, id, 4));
    }
}

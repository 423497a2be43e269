package com.mimezo.createchat;

import android.os.Bundle;

import com.mimezo.tasks2.MemberStepTask;
import com.mimezo.messenger.R;
import com.mimezo.support.AppUtils;
import com.mimezo.ui.framework.navigation.NavigationKt;

import java.util.ArrayList;

/**
 * "New Broadcast" screen; with the members the member step picked (arguments "result", their
 * ids, and "chatType"), the new group's name screen.
 */
public final class GroupCreateFragment extends BaseCreateFragment {

    public GroupCreateFragment(Bundle args) {
        super(args);
    }

    /** The picked members' ids; null for a broadcast. */
    private long[] getMembers() {
        return arguments != null ? arguments.getLongArray("result") : null;
    }

    @Override
    public final String getTitle() {
        return getStringRes(getMembers() != null ? R.string.NewGroup : R.string.NewBroadcast);
    }

    @Override
    public final String getNameHint() {
        return getStringRes(getMembers() != null ? R.string.EnterGroupName : R.string.EnterBroadcastName);
    }

    @Override
    public final void createEntity(String title) {
        // A broadcast is created with no members, an empty description and type 5, a group with
        // the picked members and its type. The returned request is bound to this screen.
        ArrayList<Long> members = new ArrayList<>();
        if (getMembers() != null) {
            for (long id : getMembers()) {
                members.add(id);
            }
        }
        int reqId = getMessagesController().createChat(title, members,
                "", getMembers() != null ? arguments.getInt("chatType") : 5, false, null, null, this);
        applyStyle(reqId);
    }

    @Override
    public final void onEntityCreated(long id, AvatarUploadData info) {
        // The photo is set only when avatar data exists; the follow-up task is posted either way.
        if (info != null) {
            getMessagesController().editChatPhoto(id, null,
                    info.inputPhoto, info.inputVideo, info.videoTimestamp,
                    info.inputVideoPath, info.avatar, info.avatarBig);
        }
        // A group has its members: it opens next; a broadcast goes on to its member step. Both are
        // posted, as this runs while the event is delivered.
        if (getMembers() != null) {
            AppUtils.post(() -> presentFragment(NavigationKt.activityChannel(id), true));
            return;
        }
        AppUtils.post(new MemberStepTask(this, id));
    }
}

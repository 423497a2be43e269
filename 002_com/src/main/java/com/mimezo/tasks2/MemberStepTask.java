package com.mimezo.tasks2;

import com.mimezo.createchat.GroupCreateFragment;

/**
 * Opens the member step of the broadcast just made (once mode 4 of the kept-out BackgroundTask); id
 * is the new chat's id.
 */
public final class MemberStepTask implements Runnable {
    public MemberStepTask(GroupCreateFragment target, long id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
        ((GroupCreateFragment) (this.target)).presentFragment(com.mimezo.ui.framework.navigation.NavigationKt.activityChatMembers(5, id), true);
    }

    public final long id;
    public final GroupCreateFragment target;
}

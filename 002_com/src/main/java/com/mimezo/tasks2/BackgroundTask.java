package com.mimezo.tasks2;

import com.mimezo.createchat.ChannelCreateFragment;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.createchat.GroupCreateFragment;

/**
 * Runnable for small jobs chosen by mode. id means something different in each mode, and target is
 * cast to the type that mode expects. Only the modes whose targets are in the build are here (4:
 * a broadcast's member step, 5: a channel's link screen).
 */
public final class BackgroundTask implements Runnable {
    public BackgroundTask(Object target, long id, int mode) {
        this.mode = mode;
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
            switch (this.mode) {
                case 4: {
                    ((GroupCreateFragment) (this.target)).presentFragment(com.mimezo.ui.framework.navigation.NavigationKt.activityChatMembers(5, id), true);
                    return;
                }
                case 5: {
                    ((ChannelCreateFragment) (this.target)).presentFragment(new ChannelSettingsFragment(id), true);
                    return;
                }
                default:
                    // The modes whose targets are not in the build have no branch here.
                    throw new IllegalStateException("BackgroundTask mode " + mode + " is not in the build");
            }


    }

    public final int mode;
    public final long id;
    public final Object target;
}

package com.mimezo.tasks2;

import com.mimezo.createchat.ChannelCreateFragment;
import com.mimezo.createchat.ChannelSettingsFragment;

/**
 * Opens the link step of the channel just made (once mode 5 of the kept-out BackgroundTask); id is
 * the new channel's id.
 */
public final class ChannelLinkStepTask implements Runnable {
    public ChannelLinkStepTask(ChannelCreateFragment target, long id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
        ((ChannelCreateFragment) (this.target)).presentFragment(new ChannelSettingsFragment(id), true);
    }

    public final long id;
    public final ChannelCreateFragment target;
}

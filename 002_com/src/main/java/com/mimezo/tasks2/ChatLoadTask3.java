/*
 * Captures every argument of a ChatHost.loadChat call so the load can be posted and run later as a
 * Runnable.
 */
package com.mimezo.tasks2;

import android.content.Context;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.schema.StickerSet;
import com.mimezo.tl2.TlObject;

public final class ChatLoadTask3 implements Runnable {

    public final ChatHost owner;
    public final Context context;
    public final int slot;
    public final BaseFragment chat;
    public final boolean silent;
    public final TlObject callback;
    public final StickerSet options;
    public final int flags;

    /**
     * Stores the eight values as given with no checks, so run uses whatever state they hold when
     * it executes.
     */
    public ChatLoadTask3(
            ChatHost chatHost,
            Context context,
            int i,
            BaseFragment chatFragment,
            boolean loadSilent,
            TlObject callback,
            StickerSet stickerSet,
            int i2) {
        this.owner = chatHost;
        this.context = context;
        this.slot = i;
        this.chat = chatFragment;
        this.silent = loadSilent;
        this.callback = callback;
        this.options = stickerSet;
        this.flags = i2;
    }

    @Override
    public final void run() {
        // Replays the captured values in order and always passes false as the final argument.
        int i = this.flags;
        this.owner.loadChat(this.context, this.slot, this.chat, this.silent, this.callback, this.options, i, false);
    }
}

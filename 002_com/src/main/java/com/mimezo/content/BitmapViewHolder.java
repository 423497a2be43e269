package com.mimezo.content;

import android.view.View;

import com.mimezo.recycler.EmojiEntry;

/**
 * Adds nothing to EmojiEntry beyond wrapping the given view.
 */
public final class BitmapViewHolder extends EmojiEntry {
    public BitmapViewHolder(View view) {
        super(view);
    }
}

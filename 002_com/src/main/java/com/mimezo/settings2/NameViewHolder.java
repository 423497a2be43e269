package com.mimezo.settings2;

import android.view.View;

import com.mimezo.listview.EmojiEntry;

/**
 * Row holder for EditProfileAdapter. It adds nothing to EmojiEntry.
 */
public final class NameViewHolder extends EmojiEntry {
    public NameViewHolder(View view) {
        super(view);
    }
}

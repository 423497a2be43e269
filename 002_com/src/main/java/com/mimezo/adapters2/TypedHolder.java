package com.mimezo.adapters2;

import android.view.View;

import com.mimezo.recycler.EmojiEntry;

/**
 * Holder that keeps the enum type it was created for.
 */
public final class TypedHolder extends EmojiEntry {

    /**
     * May be null when the view type has no entry in itemTypes.
     */
    public final Enum type;

    public TypedHolder(View view, Enum type) {
        super(view);
        this.type = type;
    }
}

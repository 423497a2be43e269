package com.mimezo.adapters2;

import android.view.View;

import com.mimezo.kotlin.Intrinsics;
import com.mimezo.recycler.EmojiEntry;

public final class ItemHolder extends EmojiEntry {

    /**
     * Enum type this holder was created for, set once.
     */
    public final Enum type;

    public ItemHolder(View view, Enum viewType) {
        super(view);
        Intrinsics.e(viewType, "viewType");
        this.type = viewType;
    }
}

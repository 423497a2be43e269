package com.mimezo.adapters2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.recycler.EmojiEntry;

public final class ItemHolder extends EmojiEntry {

    /**
     * Enum type this holder was created for, set once.
     */
    public final Enum type;

    public ItemHolder(View view, Enum viewType) {
        super(view);
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        this.type = viewType;
    }
}

/*
 * A RecyclerView holder that records the enum constant its view was built for, which must not be
 * null.
 */
package com.mimezo.adapters2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {

    public final Enum type;

    public ItemHolder(View view, Enum viewType) {
        super(view);
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        this.type = viewType;
    }
}

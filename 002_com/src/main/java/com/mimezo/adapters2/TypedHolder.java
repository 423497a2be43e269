/*
 * A RecyclerView holder that records the enum constant it was built for, which may be null.
 */
package com.mimezo.adapters2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TypedHolder extends RecyclerView.ViewHolder {

    public final Enum type;

    public TypedHolder(View view, Enum type) {
        super(view);
        this.type = type;
    }
}

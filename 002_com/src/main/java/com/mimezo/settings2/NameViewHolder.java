/*
 * Holds a name cell view with no extra state, since the adapter keeps its own references to the
 * cells.
 */
package com.mimezo.settings2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NameViewHolder extends RecyclerView.ViewHolder {
    public NameViewHolder(View view) {
        super(view);
    }
}

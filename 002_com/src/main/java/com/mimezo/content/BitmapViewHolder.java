/*
 * RecyclerView.ViewHolder that only passes its item view to the base class and adds nothing else.
 */
package com.mimezo.content;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BitmapViewHolder extends RecyclerView.ViewHolder {
    public BitmapViewHolder(View view) {
        super(view);
    }
}

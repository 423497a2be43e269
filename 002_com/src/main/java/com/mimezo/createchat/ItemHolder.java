/*
 * Bare RecyclerView holder for the row views UsernameAdapter builds, adding no state.
 */
package com.mimezo.createchat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemHolder extends ViewHolder {
    public ItemHolder(View view) {
        super(view);
    }
}

/*
 * A plain view holder that wraps one sign-up row's view unchanged.
 */
package com.mimezo.login;

import android.view.View;

import com.mimezo.recycler.EmojiEntry;

public final class FieldViewHolder extends EmojiEntry {
    public FieldViewHolder(View view) {
        super(view);
    }
}

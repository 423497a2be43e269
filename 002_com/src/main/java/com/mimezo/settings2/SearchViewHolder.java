/*
 * Item holder that passes its view to l1 and adds nothing.
 */
package com.mimezo.settings2;

import android.view.View;

import com.mimezo.k1.l1;

public final class SearchViewHolder extends l1 {
    public SearchViewHolder(View itemView) {
        super(itemView);
    }
}

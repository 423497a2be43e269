/*
 * A Refreshable with no behaviour of its own. It only passes the context to its parent.
 */
package com.mimezo.content;

import android.content.Context;

import com.mimezo.tasks.Refreshable;

public final class PlaceholderView extends Refreshable {

    public PlaceholderView(Context context) {
        super(context);
    }
}

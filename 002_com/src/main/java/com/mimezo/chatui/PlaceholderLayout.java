/*
 * An empty FrameLayout subclass with only the context constructor.
 */
package com.mimezo.chatui;

import android.content.Context;
import android.widget.FrameLayout;

public final class PlaceholderLayout extends FrameLayout {

    public PlaceholderLayout(Context context) {
        super(context);
    }
}

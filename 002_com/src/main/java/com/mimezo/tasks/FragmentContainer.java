package com.mimezo.tasks;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The plain frame a settings screen builds as its root and fills with its header and list.
 */
public class FragmentContainer extends FrameLayout {

    public FragmentContainer(Context context) {
        super(context);
    }
}

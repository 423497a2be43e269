package com.mimezo.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.clicks.BaseFragment;

/**
 * Stands in for the chat list (the main screen the app opens after login), which no file holds: a
 * plain screen with an empty view, so that the login and the navigation that lead to it can run.
 */
public class DialogsActivity extends BaseFragment {

    @Override
    public View createView(Context context) {
        fragmentView = new FrameLayout(context);
        return fragmentView;
    }
}

/*
 * Click listener for a DiscoverErrorView whose constructor argument order sets the action: (item,
 * host) gives 0, which opens a user profile, and (host, item) gives 1, which forwards to
 * DiscoverWebView.onBarAction.
 */
package com.mimezo.webview;

import android.view.View;

import com.mimezo.chatui.UserProfileFragment;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.discover.ui.DiscoverErrorView;
import com.mimezo.schema.ThemeColors;
import com.mimezo.schema.UserItem;

public final class UserOrAudienceListener implements View.OnClickListener {
    public final DiscoverWebView host;

    public final DiscoverErrorView item;
    public final int action;

    public UserOrAudienceListener(DiscoverWebView host, DiscoverErrorView item) {
        this.action = 1;
        this.host = host;
        this.item = item;
    }

    public UserOrAudienceListener(DiscoverErrorView item, DiscoverWebView host) {
        this.action = 0;
        this.item = item;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // previewCard.value must be a UserItem or null; a null value makes the click do
                // nothing.
                UserItem user = (UserItem) item.previewCard.value;
                if (user != null) {
                    BaseFragment parent = host.parentFragment;
                    // The profile fragment's arguments are built by ThemeColors.bundleOf from the
                    // user id and the "user_id" string.
                    UserProfileFragment userFragment = new UserProfileFragment(ThemeColors.bundleOf(user.id, "user_id"));
                    parent.presentFragment(userFragment);
                }
                return;
            }
            default:
                DiscoverWebView.onBarAction(host, item);
                return;
        }
    }

}

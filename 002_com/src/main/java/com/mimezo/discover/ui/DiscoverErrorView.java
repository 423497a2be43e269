/*
 * Error placeholder for the discover screen that adds a profile preview card for the current
 * account on top of the icon, title, subtitle and action chip built by PlaceholderView. The
 * constructor reads the current user once and fills the card's avatar, formatted name and handle,
 * or hides the card when there is no user. It also sets a fixed error icon. showState afterwards
 * changes only the title, subtitle and button label, chosen by the state's ordinal, and nothing in
 * this class rebuilds the card later.
 */
package com.mimezo.discover.ui;

import android.content.Context;
import android.widget.TextView;

import com.mimezo.avatars.UserAvatarDrawable;
import com.mimezo.content.LabelView;
import com.mimezo.content.ViewStateType;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.login2.AvatarImageView;
import com.mimezo.messenger.R;
import com.mimezo.schema.UserItem;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.AvatarDrawable;
import com.mimezo.tasks.HeaderView;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.homecountry.UserNameFormatter;

public final class DiscoverErrorView extends PlaceholderView {
    public final HeaderView previewCard;

    public DiscoverErrorView(Context context) {
        super(context);

        UserItem user = UserConfig.getInstance(UserConfig.currentAccount).getCurrentUser();

        HeaderView previewCard = new HeaderView(getContext());
        previewCard.setFocusable(true);
        previewCard.setClickable(true);
        previewCard.setPadding(DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(11), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(11));
        if (user != null) {
            previewCard.user = user;
            AvatarDrawable avatarDrawable = (UserAvatarDrawable) previewCard.avatarDrawable;
            avatarDrawable.setInfo(user);
            ((AvatarImageView) previewCard.avatarView).setForUser(user, avatarDrawable);
            ((LabelView) previewCard.nameView).setText(UserNameFormatter.format(user));
            TextView usernameView = (LabelView) previewCard.usernameView;
            String username = user.username;
            // A non-empty username gets an @ prefix, so "abc" shows as "@abc"; a null or empty one
            // clears the line by passing null.
            usernameView.setText(username != null && username.length() != 0 ? "@".concat(username) : null);
        } else {
            // The card is still created and added below when hidden, so previewCard is never null.
            previewCard.setVisibility(GONE);
        }
        this.previewCard = previewCard;
        // Index 0 makes the card the first child of the frame, so it is drawn under the
        // placeholder content, and it is pushed down by the status bar height.
        addView(previewCard, 0, LayoutUtils.createFrame(
                -1, -2,
                0,
                0, AppUtils.statusBarHeight, 0, 0));

        icon.setImageResource(R.drawable.discover_error);
    }

    @Override
    public final void showState(ViewStateType state) {
        // Texts are picked by enum ordinal, so reordering ViewStateType's constants changes which
        // message appears; any ordinal above 2 throws.
        switch (state.ordinal()) {
            case 0:
                titleView.setText(Strings2.getString(R.string.NoConnection));
                subtitleView.setText(Strings2.getString(R.string.NoConnectionDescription));
                actionButton.setLabel(Strings2.getString(R.string.TryAgain));
                break;
            case 1:
                titleView.setText(Strings2.getString(R.string.DiscoverUnavailable));
                subtitleView.setText(Strings2.getString(R.string.DiscoverUnavailableDescription));
                actionButton.setLabel(Strings2.getString(R.string.GoToChats));
                break;
            case 2:
                titleView.setText(Strings2.getString(R.string.DiscoverFatal));
                subtitleView.setText(Strings2.getString(R.string.DiscoverFatalDescription));
                actionButton.setLabel(Strings2.getString(R.string.RestartApplication));
                break;
            default:
                throw new ParcelRuntimeException(6);
        }
    }
}

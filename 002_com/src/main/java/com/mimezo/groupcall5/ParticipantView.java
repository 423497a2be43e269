/*
 * Shows one participant as a 60dp square tile with a 40dp avatar centered inside it. The tile is
 * also a ResourceHost, so its colors are resolved against the theme it was given.
 */
package com.mimezo.groupcall5;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.login2.AvatarImageView;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.AvatarDrawable;
import com.mimezo.resources.ResourceHost;

public final class ParticipantView extends FrameLayout implements ResourceHost {

    public final Theme theme;
    public final AvatarDrawable avatarLoader;
    public final AvatarImageView avatarView;

    public ParticipantView(Context context, Theme theme) {
        super(context);

        this.theme = theme;

        AvatarImageView avatarView = new AvatarImageView(context, false);
        // The 20dp corner radius is half the avatar's 40dp side.
        avatarView.setCornerRadius(
                DensityUtils.dpToPxInt(20));
        this.avatarView = avatarView;
        this.avatarLoader = new AvatarDrawable(theme);

        // The 60dp tile leaves 10dp around the 40dp avatar on each side.
        int width = DensityUtils.dpToPxInt(60);
        int height = DensityUtils.dpToPxInt(60);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        setLayoutParams(params);
        addView(avatarView, LayoutUtils.createFrame(
                        DensityUtils.dpToPxInt(40),
                        DensityUtils.dpToPxInt(40),
                        Gravity.CENTER)
        );
    }

    @Override
    public Theme getTheme() {
        return theme;
    }

    /**
     * Looks up a named color through ThemeColors, using this view's theme.
     */
    @Override
    public int getColor(String str) {
        return ThemeColors.resolve(this, str);
    }
}

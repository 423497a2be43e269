/*
 * Draws the round, brand-colored animated icon at the top of a session's detail screen. The
 * constructor resolves the session's SessionType through BrowserOsResolver and paints a 64dp
 * circle in the brand's secondary color. It then sets a 48dp AnimatedIconDrawable built from the
 * type's animation resource and a four-entry color array. The adapter starts this animation on
 * attach, and a tap replays it through SessionToggleClickListener.
 */
package com.mimezo.sessions;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimezo.animation3.AnimatedIconDrawable;
import com.mimezo.clicks.DrawableFactory;
import com.mimezo.clicks.Theme;
import com.mimezo.content.PlaceholderView;
import com.mimezo.homecountry.BrowserOsResolver;
import com.mimezo.schema.Authorization;
import com.mimezo.schema.ThemeColors;
import com.mimezo.session.Brand;
import com.mimezo.session.SessionType;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.resources.ResourceHost;

public final class SessionIconView extends FrameLayout implements ResourceHost {
    public final PlaceholderView avatarView;
    public final Theme theme;

    public SessionIconView(SessionDetailsAdapter sessionDetailsAdapter, Context context, Theme theme) {
        super(context);
        this.theme = theme;
        PlaceholderView placeholderView = new PlaceholderView(context);
        int[] colors = new int[4];
        colors[0] = 16777215;
        SessionDetailsFragment screen = sessionDetailsAdapter.screen;
        placeholderView.setLayoutParams(LayoutUtils.createFrame(DensityUtils.dpToPxInt(64), DensityUtils.dpToPxInt(64), 17));
        Authorization session = (Authorization) screen.session;
        SessionType sessionType = BrowserOsResolver.resolve(session);
        // The background circle and the last entry of the color array both use the brand's
        // secondary color; the second entry uses its primary color.
        placeholderView.setBackground(DrawableFactory.createCircle(DensityUtils.dpToPxInt(64), ((Brand) sessionType.brand).getSecondaryColor()));
        colors[1] = ((Brand) sessionType.brand).getPrimaryColor();
        colors[2] = 0;
        colors[3] = ((Brand) sessionType.brand).getSecondaryColor();
        placeholderView.setAnimation(new AnimatedIconDrawable(sessionType.animationRes, DensityUtils.dpToPxInt(48), DensityUtils.dpToPxInt(48), colors));
        placeholderView.setScaleType(ImageView.ScaleType.CENTER);
        // Code 0 makes a tap stop any running playback and restart from frame 0.
        placeholderView.setOnClickListener(new SessionToggleClickListener(placeholderView, 0));
        this.avatarView = placeholderView;
        addView(this.avatarView);
    }

    @Override
    public final Theme getColorTheme() {
        return this.theme;
    }

    @Override
    public final int getColor(String str) {
        return ThemeColors.getColor(this, str);
    }
}

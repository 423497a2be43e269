/*
 * Holds the state of one bulletin: the provider of the view it is shown in, the theme its colors
 * come from, its content layout and view, how long it stays, its flags and its show and hide
 * callbacks. Color lookups resolve against this bulletin's own theme.
 */
package com.mimezo.bulletin;

import android.widget.FrameLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.login.ScreenActionHandler;
import com.mimezo.resources.ResourceHost;

public final class Bulletin implements ResourceHost {
    public final ContainerProvider container;
    public final Theme owner;
    public BulletinView view;
    public FrameLayout layout;
    /**
     * Starts at 3000 and is passed as milliseconds to postDelayed when the view attaches,
     * scheduling the timed runnable.
     */
    public long duration;
    public int flags;
    public ScreenActionHandler showListener;
    public ScreenActionHandler hideListener;
    /**
     * Set only by BulletinView when a container exists on attach; until then the view ignores hide
     * events.
     */
    public boolean attached;

    public Bulletin(ContainerProvider container, Theme owner) {
        this.container = container;
        this.owner = owner;
        this.duration = 3000L;
    }

    @Override
    public final Theme getTheme() {
        return this.owner;
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}

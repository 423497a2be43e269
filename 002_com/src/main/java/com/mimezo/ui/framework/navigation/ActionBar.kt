/*
 * Builds the app's standard action bar by applying themed colors and fixed overlay and shadow
 * settings when it is constructed. Every color is looked up by key through the resourcesProvider
 * given to the constructor.
 */
package com.mimezo.ui.framework.navigation

import android.content.Context
import com.mimezo.ui.ActionBar.BackDrawable
import com.mimezo.ui.ActionBar.Material3
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.getColor

open class ActionBar(context: Context, resourcesProvider: Theme.ResourcesProvider?) :
    com.mimezo.ui.ActionBar.ActionBar(context, resourcesProvider) {

    init {
        setTitleColor(getThemedColor("app_onSurface"))
        setBackgroundColor(getThemedColor("app_surface"))
        // Item backgrounds and item colors are each set twice, once for each value of the trailing
        // flag.
        setItemsBackgroundColor(Material3.getPressedColor("app_background", resourcesProvider), false)
        setItemsBackgroundColor(Material3.getPressedColor("app_surface2", resourcesProvider), true)
        setItemsColor(getThemedColor("app_onSurfaceVariant"), false)
        setItemsColor(getThemedColor("app_secondary"), true)
        setOverlayColor(getThemedColor("app_surface2"))
        setOverlayAnimationDuration(150L)
        setCastShadows(false)
        setOverlayOccupyStatusBar(false)
    }

    fun getThemedColor(key: String): Int {
        return getColor(key, resourcesProvider)
    }

    fun setupBackButton() {
        // The back arrow is tinted with the same key as the title color set in init.
        val drawable = BackDrawable(false)
        drawable.setColor(getThemedColor("app_onSurface"))
        setBackButtonDrawable(drawable)
    }

    abstract class ActionBarMenuOnItemClick :
        com.mimezo.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick()
}

/*
 * A themed action bar that takes every colour from named theme keys when it is constructed. It
 * also turns off shadows, occupies the status bar area and sets a 150 ms overlay animation. A
 * lambda-based menu click adapter lets callers handle item ids without subclassing the base
 * callback.
 */
package com.mimezo.ui.framework.navigation.actionbar

import android.content.Context
import com.mimezo.ui.ActionBar.BackDrawable
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable

open class ActionBar(context: Context, override val resourcesProvider: Theme.ResourcesProvider?)
    : com.mimezo.ui.ActionBar.ActionBar(context, resourcesProvider), Themable {

    init {
        setTitleColor(getThemedColor("app_onSurface"))
        setBackgroundColor(getThemedColor("app_surface"))
        setItemsBackgroundColor(getPressedColor("app_background"), false)
        setItemsBackgroundColor(getPressedColor("app_surface2"), true)
        setItemsColor(getThemedColor("app_onSurfaceVariant"), false)
        setItemsColor(getThemedColor("app_secondary"), true)
        setOverlayColor(getThemedColor("app_surface2"))
        setOverlayAnimationDuration(150L)
        setCastShadows(false)
        setOccupyStatusBar(true)
    }

    /**
     * The back button drawable is tinted with app_onSurface, the same colour as the title.
     */
    fun setupBackButton() {
        setBackButtonDrawable(BackDrawable(false).apply {
            setColor(getThemedColor("app_onSurface"))
        })
    }

    /**
     * Wraps the lambda with canOpenMenu fixed to true, so menus can still open while clicks go to
     * the callback by item id.
     */
    fun setActionBarMenuOnItemClick(callback: (Int) -> Unit) {
        setActionBarMenuOnItemClick(
            ActionBarMenuOnItemClick(
                canOpenMenu = true,
                onItemClick = { id -> callback.invoke(id) }
            )
        )
    }

    /**
     * Turns the base class's overridable callbacks into two constructor values. With the defaults,
     * menus can open and clicks are ignored.
     */
    class ActionBarMenuOnItemClick(
        val canOpenMenu: Boolean = true,
        val onItemClick: (Int) -> Unit = {}
    ) : com.mimezo.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {

        override fun onItemClick(id: Int) = onItemClick.invoke(id)

        override fun canOpenMenu(): Boolean = canOpenMenu
    }
}

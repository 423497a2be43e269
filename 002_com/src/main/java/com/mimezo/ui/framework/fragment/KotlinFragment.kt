/*
 * Builds a screen's content through the subclass's createViews, keeps the result as views, and
 * installs its root as the fragment's view with the background color. When createActionButton
 * returns a button and the root is a ViewGroup, the button is added over it with 16 dp margins.
 */
package com.mimezo.ui.framework.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp

abstract class KotlinFragment : KotlinBaseFragment {
    var views: IFragmentViews? = null
        /**
         * Given its own JVM name so it does not clash with the getViews function below.
         */
        @JvmName("getFragmentViews") get
        private set

    /** The views, for the callers that ask for them as a function. */
    fun getViews(): IFragmentViews? = views

    @Suppress("unused")
    constructor() : super()

    @Suppress("unused")
    constructor(arguments: Bundle?) : super(arguments)

    constructor(arguments: Bundle?, resourcesProvider: Theme.ResourcesProvider?) : super(
        arguments,
        resourcesProvider
    )

    override fun createView(context: Context): View? {
        // Cleared first, so if createViews throws, views no longer holds the previous build.
        views = null
        val views = createViews(context)
        this.views = views
        views.fragmentView.setBackgroundColor(getBackgroundColor())
        fragmentView = views.fragmentView
        // The action button sits at the bottom end corner, over the screen's views.
        actionButton = createActionButton(context)?.also {
            (views.fragmentView as? ViewGroup)?.addView(it, createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM or Gravity.END, 0, 0, getDp(16), getDp(16)))
        }
        return views.fragmentView
    }

    open fun getBackgroundColor(): Int = getThemedColor("app_background")

    abstract fun createViews(context: Context): IFragmentViews
}

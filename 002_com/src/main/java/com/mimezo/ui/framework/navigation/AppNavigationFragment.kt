/*
 * Builds a fragment screen from a typed holder of views. createView asks the subclass for the
 * holder, paints its root with the theme's app_background colour and makes that root the
 * fragment's view. When the subclass supplies an action button, it is added to the root 16dp in
 * from the bottom and end edges.
 */
package com.mimezo.ui.framework.navigation

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp

abstract class AppNavigationFragment<V : IFragmentViews> : AppNavigationBaseFragment {
    constructor(appId: Int) : super(null, appId)

    constructor(bundle: Bundle?, appId: Int) : super(bundle, appId)

    /**
     * The JVM accessor names are changed so that the property's getter and setter do not clash
     * with the explicit getViews and setViews functions below, which have the same JVM signatures.
     */
    var views: V? = null
        @JvmName("getFragmentViews") get
        @JvmName("setFragmentViews") set

    /** The views, for the callers that ask for them as functions. */
    fun getViews(): V? = views

    fun setViews(views: V?) {
        this.views = views
    }

    override fun createView(context: Context): View {
        // Cleared first so that, if createViews throws, views is left null rather than holding the
        // previous holder.
        views = null
        views = createViews(context)
        views!!.fragmentView.setBackgroundColor(getThemedColor("app_background"))
        fragmentView = views!!.fragmentView
        // The action button sits at the bottom end corner, over the screen's views.
        actionButton = createActionButton(context)?.also {
            (views!!.fragmentView as? ViewGroup)?.addView(it, createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM or Gravity.END, 0, 0, getDp(16), getDp(16)))
        }
        return views!!.fragmentView
    }

    abstract fun createViews(context: Context): V
}

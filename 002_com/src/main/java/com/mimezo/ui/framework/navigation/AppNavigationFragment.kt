package com.mimezo.ui.framework.navigation

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mimezo.ui.framework.fragment.IFragmentViews

abstract class AppNavigationFragment : AppNavigationBaseFragment {
    constructor(layoutId: Int) : super(layoutId)

    constructor(bundle: Bundle?, layoutId: Int) : super(bundle, layoutId)

    var views: IFragmentViews? = null

    override fun createView(context: Context): View {
        // Cleared first so that if createViews throws, views holds nothing rather than the
        // previous view set.
        views = null
        views = createViews(context)
        // The themed background goes on the root before it is published as fragmentView and
        // returned.
        views!!.getFragmentView().setBackgroundColor(getThemedColor("app_background"))
        fragmentView = views!!.getFragmentView()
        return views!!.getFragmentView()
    }

    abstract fun createViews(context: Context): IFragmentViews
}

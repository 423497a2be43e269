package com.mimezo.ui.framework.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import com.mimezo.clicks.Theme

abstract class KotlinFragment : KotlinBaseFragment {
    var views: IFragmentViews? = null
        private set

    @Suppress("unused")
    constructor() : super()

    @Suppress("unused")
    constructor(arguments: Bundle?) : super(arguments)

    constructor(arguments: Bundle?, resourcesProvider: Theme.ResourcesProvider?) : super(
        arguments,
        resourcesProvider
    )

    override fun createView(context: Context): View? {
        // Cleared first, so a failing createViews does not leave views pointing at an earlier view
        // set.
        views = null
        val views = createViews(context)
        this.views = views
        views.fragmentView.setBackgroundColor(getBackgroundColor())
        fragmentView = views.fragmentView
        return views.fragmentView
    }

    open fun getBackgroundColor(): Int = getThemedColor("app_background")

    abstract fun createViews(context: Context): IFragmentViews
    /**
     * Network requests bound through bindRequest are cancelled once the fragment is destroyed.
     */
    override fun onFragmentDestroy() {
        super.onFragmentDestroy()
        connectionsManager.cancelRequestsForGuid(classGuid)
    }

    /**
     * Binds the request to this fragment's classGuid so that onFragmentDestroy cancels it.
     */
    fun bindRequest(requestId: Int) {
        connectionsManager.bindRequestToGuid(requestId, classGuid)
    }
}

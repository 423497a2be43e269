package com.mimezo.ui.framework.fragment

import android.content.Context
import android.os.Bundle

import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.LocaleController
import com.mimezo.clicks.BaseFragment
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.navigation.actionbar.ActionBar

abstract class KotlinBaseFragment : BaseFragment, Loggable {
    /**
     * Uses the runtime class name, so log entries name the concrete subclass.
     */
    override val tag: String by lazy { this.javaClass.simpleName }

    @Suppress("unused")
    constructor() : super()

    @Suppress("unused")
    constructor(arguments: Bundle?) : super(arguments)

    constructor(arguments: Bundle?, resourcesProvider: Theme.ResourcesProvider?) : super(
        arguments,
        resourcesProvider
    )

    override fun createActionBar(context: Context): ActionBar {
        val actionBar = ActionBar(context, resourceProvider)

        // In preview and bubble mode, the action bar does not reserve space for the status bar.
        if (inPreviewMode || inBubbleMode) {
            actionBar.setOccupyStatusBar(false)
        }

        return actionBar
    }

    fun getString(resId: Int): String =
        LocaleController.getString(null, resId)

    fun formatString(resId: Int, vararg args: Any?): String =
        LocaleController.formatString(null, resId, *args)

    fun formatPluralString(key: String, plural: Int): String =
        LocaleController.formatPluralString(key, plural)

    fun appNameShort(): String =
        LocaleController.appNameShort()
}

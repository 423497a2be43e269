package com.mimezo.ui.framework.fragment

import android.content.Context
import android.os.Bundle

import com.mimezo.core.logging.Loggable
import com.mimezo.core.manager.permissions.PermissionSource
import com.mimezo.messenger.LocaleController
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.clicks.BaseFragment
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.navigation.actionbar.ActionBar

abstract class KotlinBaseFragment : BaseFragment, Loggable, EventBus.EventReceiver {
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

    /** The account's events this screen receives from creation to destruction. */
    open fun getEventSubscriptions(): ArrayList<EventBus.EventKey> = arrayListOf()

    /** The events of the global bus this screen receives from creation to destruction; null for none. */
    open fun getGlobalEventSubscriptions(): ArrayList<EventBus.EventKey>? = null

    override fun onEvent(event: EventBus.Event) {
    }

    override fun onFragmentCreate(): Boolean {
        if (!super.onFragmentCreate()) return false
        getEventSubscriptions().forEach { EventBus.getInstance(currentAccount).subscribe(this, it) }
        getGlobalEventSubscriptions()?.forEach { EventBus.globalInstance.subscribe(this, it) }
        return true
    }

    /**
     * Network requests bound through bindRequest are cancelled once the fragment is destroyed.
     */
    override fun onFragmentDestroy() {
        super.onFragmentDestroy()
        connectionsManager.cancelRequestsForGuid(classGuid)
        getEventSubscriptions().forEach { EventBus.getInstance(currentAccount).unsubscribe(this, it) }
        getGlobalEventSubscriptions()?.forEach { EventBus.globalInstance.unsubscribe(this, it) }
    }

    /**
     * Binds the request to this fragment's classGuid so that onFragmentDestroy cancels it.
     */
    fun bindRequest(requestId: Int) {
        connectionsManager.bindRequestToGuid(requestId, classGuid)
    }

    /**
     * Asks the system for the source's permissions; LaunchActivity posts the answer as
     * OnPermissionsResult on the global bus.
     */
    fun requestPermission(source: PermissionSource) {
        parentActivity?.requestPermissions(source.manifestPermissions, source.requestCode)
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

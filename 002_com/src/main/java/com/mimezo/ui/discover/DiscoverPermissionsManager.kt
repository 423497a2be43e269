/*
 * Brokers camera, microphone and geolocation requests that web pages in
 * DiscoverWebViewContainerView make, asking first for an in-app per-origin approval and then for
 * the system permission. Each WebView request becomes a PendingRequest held in requests, and
 * requestNext handles one unanswered source per call, recursing after each dialog answer or
 * immediate grant. System prompts go out through PermissionsManager, and their answers come back
 * as OnPermissionsResult events through onEvent, which resumes the walk. Approvals are cached per
 * origin for 15 minutes, and complete() reports the collected answers back to the WebView exactly
 * once per request.
 */
package com.mimezo.ui.discover

import android.content.Context
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import androidx.collection.LruCache
import com.mimezo.core.logging.Loggable
import com.mimezo.core.manager.permissions.PermissionSource
import com.mimezo.core.manager.permissions.PermissionsManager
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnPermissionsResult
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.Theme
import com.mimezo.ui.discover.views.DiscoverWebViewContainerView
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.formatString
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.replaceTags
import com.mimezo.ui.framework.utils.runOnUiThread

object DiscoverPermissionsManager : EventBus.EventReceiver, Loggable {

    override val tag: String = "DiscoverPermissionsManager"

    /**
     * Queue of requests still waiting on a dialog or a system result; requestNext removes an entry
     * when it has no unanswered source left, and cancel, cancelGeolocation and cleanup also remove
     * entries.
     */
    private val requests = mutableListOf<PendingRequest>()
    /**
     * Keyed by origin string and limited to 64 origins; holds only the user's in-app approvals,
     * not the system permission state, which is checked separately each time.
     */
    private val cache = LruCache<String, PermissionsSet>(64)

    init {
        // Runs when the object is first touched, so onEvent receives OnPermissionsResult from then
        // on.
        EventBus.globalInstance.subscribe(this, OnPermissionsResult)
    }

    fun request(
        view: DiscoverWebViewContainerView,
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        // The requested set of a geolocation request is always just DiscoverGeolocation, and its
        // answer reaches the callback only in complete().
        request(PendingRequest.Geolocation(
            view = view,
            origin = origin,
            callback = callback,
            processed = mutableMapOf()
        ))
    }

    fun request(
        view: DiscoverWebViewContainerView,
        request: PermissionRequest
    ) {
        val resources = request.resources

        // Resources other than audio and video capture are dropped, e.g. [AUDIO_CAPTURE,
        // MIDI_SYSEX] becomes {DiscoverAudio}, so at most audio can be granted later.
        val requested = resources.mapNotNull {
            when (it) {
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> PermissionSource.DiscoverAudio
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> PermissionSource.DiscoverCamera
                else -> null
            }
        }.toSet()

        // With no supported resource the WebView request is denied at once and never queued.
        if (requested.isEmpty()) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Unsupported permissions requested: ${resources.joinToString(", ")}")
            }

            request.deny()
            return
        }

        request(PendingRequest.Request(
            view = view,
            request = request,
            requested = requested,
            processed = mutableMapOf()
        ))
    }

    fun cancelGeolocation(
        view: DiscoverWebViewContainerView
    ) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Cancelling geolocation permission...")
        }

        // Completing here reports whatever was answered so far; an unanswered geolocation source
        // counts as not allowed because processed lacks a true entry.
        requests.removeIf {
            if (it is PendingRequest.Geolocation && it.view == view) {
                it.complete()
                true
            } else {
                false
            }
        }
    }

    fun cancel(
        view: DiscoverWebViewContainerView,
        request: PermissionRequest
    ) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Cancelling permission requests...")
        }
        requests.removeIf {
            // Matches both the view and the exact PermissionRequest, so other requests from the
            // same view stay queued.
            if (it is PendingRequest.Request && it.view == view && it.request == request) {
                it.complete()
                true
            } else {
                false
            }
        }
    }

    private fun request(
        request: PendingRequest
    ) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        // A cached set may hold expired entries; contains() treats those as absent.
        val permissionsSet = cache[request.origin]

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Current permissions state is $permissionsSet")
        }

        if (permissionsSet != null) {
            // The fast path needs an unexpired approval for every requested source, not just some
            // of them.
            val allRequestedPermissionsPreviouslyGranted = request.requested.all { permissionsSet.contains(it) }

            if (allRequestedPermissionsPreviouslyGranted) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("User already allowed all requested permissions for this origin.")
                }

                // Even with the in-app approval, the system permission must also be held for each
                // source before granting without any prompt.
                val allRequestedPermissionsGranted = request.requested.all { PermissionsManager.hasPermission(request.view.context, it) }

                if (allRequestedPermissionsGranted) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("System permissions already granted! Permissions for ${request.origin} is granted.")
                    }

                    for (permission in request.requested) {
                        request.grant(permission)
                    }

                    request.complete()
                    return
                } else {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Requesting system permissions...")
                    }

                    // Queued here; requestNext skips the dialog for sources already approved and
                    // goes straight to the system check.
                    requests.add(request)
                    requestNext(request)
                    return
                }
            }
        }

        requests.add(request)
        requestNext(request)
    }

    private fun requestNext(
        request: PendingRequest
    ) {
        // Picks the first source with no recorded answer; grant and deny both write to processed,
        // so each source is handled once, except that a system prompt leaves it unanswered until
        // onEvent records the result.
        val next = request.requested.firstOrNull { it !in request.processed }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Requesting permissions for ${request.origin} (current = $next, all = ${request.requested.joinToString(", ")})...")
        }

        // Every source answered, so the request leaves the queue and reports to the WebView.
        if (next == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("No permissions to request! Completing...")
            }

            requests.remove(request)
            request.complete()
            return
        }

        val permissionsSet = cache[request.origin]

        // The dialog is shown when the origin has no unexpired approval for this particular
        // source.
        if (permissionsSet == null || !permissionsSet.contains(next)) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Asking user to grant permission for origin.")
            }

            val (message, icon) = run {
                // Falls back to the full origin string if parsing throws.
                val host = try {
                    Uri.parse(request.origin).host
                } catch (_: Throwable) {
                    request.origin
                }

                when (next) {
                    PermissionSource.DiscoverGeolocation -> replaceTags(formatString(R.string.DiscoverPermissionLocation, host)) to R.raw.permission_request_location
                    PermissionSource.DiscoverCamera -> replaceTags(formatString(R.string.DiscoverPermissionCamera, host)) to R.raw.permission_request_camera
                    PermissionSource.DiscoverAudio -> replaceTags(formatString(R.string.DiscoverPermissionAudio, host)) to R.raw.permission_request_microphone
                    else -> "Unknown" to R.raw.permission_request_location  // Should never happen for now.
                }
            }

            // Set by either button so that the dismiss listener, which also fires when a button
            // dismisses the dialog, does not deny the source and call requestNext a second time.
            var answered = false

            createDialog(request.view.context, request.view.resourcesProvider, message, icon)
                .setPositiveButton(getString(R.string.Allow)) { di, _ ->
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("User allowed permission. Updating grant cache and re-requesting permissions...")
                    }

                    answered = true
                    di.dismiss()

                    // Stores or refreshes the approval with the current time; because processed is
                    // still empty for next, the recursive call picks the same source again and now
                    // takes the system-permission branch.
                    cache.put(request.origin, cache[request.origin]?.apply { add(next) } ?: PermissionsSet().apply { add(next) })
                    requestNext(request)  // Apply update
                }
                .setNegativeButton(getString(R.string.Deny)) { di, _ ->
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("User denied permission.")
                    }

                    answered = true
                    di.dismiss()

                    // Records the denial so the recursive call moves on to the following source.
                    request.deny(next)

                    requestNext(request)  // Apply update
                }
                .setOnDismissListener {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Dismissing permissions dialog.")
                    }

                    // A dismissal without a button press counts as a denial.
                    if (!answered) {
                        answered = true
                        request.deny(next)
                        requestNext(request)
                    }
                }
                .show()
        } else {
            // System permission already held, so the source is granted without a system prompt.
            if (PermissionsManager.hasPermission(request.view.context, next)) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("System permissions already granted! Permissions for ${request.origin} is granted.")
                }

                request.grant(next)
                requestNext(request)  // Apply update
            } else {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Requesting system permissions...")
                }

                // The answer arrives later in onEvent; if the fragment has no parent activity the
                // request stays queued with this source unanswered.
                PermissionsManager.request(request.view.parentFragment.parentActivity ?: return, next)
            }
        }
    }

    /**
     * Builds the dialog shell with message and animated icon; requestNext attaches its own button
     * handlers and dismiss listener before showing it.
     */
    private fun createDialog(
        context: Context,
        resourcesProvider: Theme.ResourcesProvider,
        message: CharSequence,
        icon: Int
    ): AlertDialog.Builder {
        return AlertDialog.Builder(context, resourcesProvider)
            .setMessage(message)
            .setTopAnimation(icon, 46, true)
            .setPositiveButton(getString(R.string.Allow)) { _, _ -> }
            .setNegativeButton(getString(R.string.Deny), null)
    }

    override fun onEvent(event: EventBus.Event) {
        // With nothing queued, every event is ignored.
        if (requests.isEmpty()) {
            return
        }

        when (event) {
            is OnPermissionsResult -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Received OnPermissionsResult...")
                }

                // Because of the cache check below, a result that arrives after the origin's
                // 15-minute approval has lapsed leaves that request untouched.
                for (request in requests) {
                    // A system result applies to every queued request that asked for that source
                    // and whose origin the user approved it for, not only the one that triggered
                    // the system prompt.
                    if (request.supports(event.result.source) && cache[request.origin]?.contains(event.result.source) == true) {
                        if (event.result.granted) {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.d("Grant ${event.result.source} to ${request.origin}")
                            }

                            request.grant(event.result.source)
                        } else {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.d("Deny ${event.result.source} to ${request.origin}")
                            }

                            request.deny(event.result.source)
                        }

                        // requestNext is posted to the UI thread, where it shows dialogs and where
                        // debug builds check that it runs.
                        runOnUiThread {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.d("Requesting other permissions...")
                            }

                            requestNext(request)
                        }
                    }
                }
            }
            else -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("Unprocessed event: $event")
                }
            }
        }
    }

    /**
     * Unlike the cancel methods, this drops the view's requests without completing them, so their
     * WebView callbacks are never answered.
     */
    fun cleanup(
        view: DiscoverWebViewContainerView
    ) {
        requests.removeIf { it.view == view }
    }

    /**
     * processed maps each answered source to its outcome; grant and deny ignore sources that were
     * not requested, so stray results cannot add entries.
     */
    private sealed interface PendingRequest {

        val view: DiscoverWebViewContainerView
        val requested: Set<PermissionSource>
        val origin: String
        val processed: MutableMap<PermissionSource, Boolean>

        fun supports(permission: PermissionSource): Boolean  {
            return permission in requested
        }

        fun grant(permission: PermissionSource) {
            if (supports(permission)) {
                processed[permission] = true
            }
        }

        fun deny(permission: PermissionSource) {
            if (supports(permission)) {
                processed[permission] = false
            }
        }

        fun complete()

        /**
         * The completed flag makes complete() idempotent when both cancel and the normal flow
         * reach it.
         */
        data class Geolocation(
            override val view: DiscoverWebViewContainerView,
            override val origin: String,
            override val processed: MutableMap<PermissionSource, Boolean>,
            var completed: Boolean = false,
            val callback: GeolocationPermissions.Callback
        ) : PendingRequest {

            override val requested: Set<PermissionSource> = setOf(PermissionSource.DiscoverGeolocation)

            override fun complete() {
                if (completed) {
                    return
                }

                // Allows only on an explicit true; the last argument is false, so the WebView is
                // not asked to retain the decision.
                callback.invoke(
                    origin,
                    processed[PermissionSource.DiscoverGeolocation] == true,
                    false
                )

                completed = true
            }
        }

        data class Request(
            override val view: DiscoverWebViewContainerView,
            override val requested: Set<PermissionSource>,
            override val processed: MutableMap<PermissionSource, Boolean>,
            var completed: Boolean = false,
            val request: PermissionRequest
        ) : PendingRequest {

            /**
             * Origin is the string form of the PermissionRequest's origin Uri, used as the cache
             * key.
             */
            override val origin: String = request.origin.toString()

            override fun complete() {
                if (completed) {
                    return
                }

                // Only granted sources are mapped back to WebView resources, e.g. processed
                // {Camera=true, Audio=false} gives [RESOURCE_VIDEO_CAPTURE].
                val grantToIpcResources = processed.filter { it.value }.mapNotNull {
                    when (it.key) {
                        PermissionSource.DiscoverCamera -> PermissionRequest.RESOURCE_VIDEO_CAPTURE
                        PermissionSource.DiscoverAudio -> PermissionRequest.RESOURCE_AUDIO_CAPTURE
                        else -> null
                    }
                }

                // If no source was granted, the whole WebView request is denied.
                if (grantToIpcResources.isEmpty()) {
                    request.deny()
                } else {
                    request.grant(grantToIpcResources.toTypedArray())
                }

                completed = true
            }
        }
    }

    /**
     * Approvals for one origin, at most one per source, since add() replaces any earlier entry for
     * the same type.
     */
    private class PermissionsSet : ArrayList<PermissionInfo>(3) {

        operator fun contains(type: PermissionSource): Boolean {
            // An approval counts for under 900 seconds: issued at 1000, it holds at 1899 and
            // lapses at 1900.
            return firstOrNull { it.type == type }?.let { System.currentTimeMillis() / 1000 - it.issuedAt < 15 * 60 } ?: false
        }

        fun add(type: PermissionSource) {
            removeIf { it.type == type }
            // Stores the issue time in whole epoch seconds as an Int, matching the seconds
            // arithmetic in contains().
            add(PermissionInfo(type, (System.currentTimeMillis() / 1000).toInt()))
        }
    }

    private data class PermissionInfo(
        val type: PermissionSource,
        val issuedAt: Int
    )
}

/*
 * Exposes methods to JavaScript in the discover web view and turns page calls into app navigation,
 * sharing, analytics, settings changes, QR scanning and session data. Plain methods take a string
 * and post their work to the UI thread themselves. Request/response methods take a JSON string and
 * go through hook, which runs on the UI thread, checks that the shown page still has the origin of
 * its first history entry, parses the request and hands the callback an answer function. Answering
 * turns a Response into text and, when the request carried a callbackID, evaluates script that
 * calls the matching page callback with it. The web view is read from the container on every
 * access, so each call acts on whichever view the container holds at that moment.
 */
package com.mimezo.ui.discover

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.HapticFeedbackConstants
import android.webkit.JavascriptInterface
import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.Analytics
import com.mimezo.messenger.AppConstants
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.DiscoverByDefaultSetting
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.R
import com.mimezo.tasks2.UserConfig
import com.mimezo.messenger.analytics.DiscoverWebViewEvent
import com.mimezo.messenger.analytics.SettingsUpdateDiscoverAsStartScreenEvent
import com.mimezo.messenger.browser.Browser
import com.mimezo.messenger.deeplinks.SimpleDeeplinkProcessor
import com.mimezo.ui.Components.voip.VoIPHelper
import com.mimezo.ui.ContactsActivity
import com.mimezo.ui.QrScanActivity
import com.mimezo.clicks.BaseFragment
import com.mimezo.clicks.Theme
import com.mimezo.ui.discover.views.DiscoverWebViewContainerView
import com.mimezo.ui.framework.navigation.AppNavigationBaseFragment
import com.mimezo.ui.framework.navigation.activityChangeUsername
import com.mimezo.ui.framework.navigation.activityChat
import com.mimezo.ui.framework.navigation.activityContacts
import com.mimezo.ui.framework.navigation.activityCreateChannel
import com.mimezo.ui.framework.navigation.activityQrUser
import com.mimezo.ui.framework.navigation.activityScanQr
import com.mimezo.ui.framework.utils.ClipboardUtils
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.runOnUiThread
import org.json.JSONException
import org.json.JSONObject

/**
 * parentFragment supplies navigation, account and controllers; webContainerView supplies the
 * current web view and the pull-to-refresh switch.
 */
class DiscoverWebBridge(
    val parentFragment: BaseFragment,
    private val webContainerView: DiscoverWebViewContainerView,
) : Loggable {

    override val tag = "DiscoverWebBridge"

    /**
     * A getter rather than a stored value, so a web view swapped inside the container is picked up
     * without rebuilding the bridge.
     */
    private val webView get() = webContainerView.currentWebView

    @JavascriptInterface
    fun open(destination: String) {
        // Methods marked JavascriptInterface are invoked on a WebView background thread, so
        // fragment and navigation work is posted to the UI thread.
        runOnUiThread {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("open($destination)")
            // Exact destinations are matched first; anything else reaches the contacts/ prefix
            // check in the else branch.
            when (destination) {
                "chats" -> {
                    // The numeric app index is passed through unchanged together with the
                    // fragment's parent layout.
                    AppNavigationBaseFragment.Navigation.changeApp(
                        1,
                        parentFragment.parentLayout,
                    )
                }

                "calls" -> {
                    AppNavigationBaseFragment.Navigation.changeApp(
                        2,
                        parentFragment.parentLayout,
                    )
                }

                "contacts" -> {
                    AppNavigationBaseFragment.Navigation.changeApp(
                        8,
                        parentFragment.parentLayout,
                    )
                }

                "settings" -> {
                    AppNavigationBaseFragment.Navigation.changeApp(
                        9,
                        parentFragment.parentLayout,
                    )
                }

                "chats/create" -> parentFragment.presentFragment(activityContacts(true, false, true))
                "channels/create" -> parentFragment.presentFragment(activityCreateChannel())

                "calls/create" -> {
                    // Sets up a contact picker that returns the chosen user to the delegate
                    // instead of opening a chat; the delegate then starts a call.
                    val contactsArgs = Bundle()
                    contactsArgs.putBoolean("destroyAfterSelect", true)
                    contactsArgs.putBoolean("returnAsResult", true)
                    contactsArgs.putBoolean("allowSelf", false)
                    contactsArgs.putBoolean("conferenceBanner", true)
                    contactsArgs.putBoolean("expandableActionBar", true)
                    val contactsActivity = ContactsActivity(contactsArgs, Theme.getAppResourcesProvider(2))
                    contactsActivity.setDelegate { user, _, _ ->
                        val userFull = MessagesController.getInstance(UserConfig.selectedAccount).getUserFull(user.id)
                        VoIPHelper.startCall(
                            user,
                            false,
                            userFull != null,
                            parentFragment.parentActivity,
                            null
                        )
                    }
                    parentFragment.presentFragment(contactsActivity)
                }

                "qr" -> parentFragment.presentFragment(activityQrUser(parentFragment.userConfig.clientUserId))
                "settings/username" -> parentFragment.presentFragment(activityChangeUsername())

                else -> {
                    if (destination.startsWith("contacts/")) {
                        // For example, "contacts/alice" splits into ["contacts", "alice"] and
                        // opens "alice". "contacts/" yields ["contacts", ""], the trailing empty
                        // part is dropped, so size 1 is ignored. "contacts/a/b" has three parts
                        // and is ignored too.
                        val destinationParts = destination.split("/").dropLastWhile { it.isEmpty() }

                        if (destinationParts.size == 2) {
                            val resolveString = destinationParts[1]
                            // openChat posts to the UI thread again on its own, so the chat opens
                            // one queue turn later.
                            openChat(resolveString)
                        }
                    } else {
                        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Unknown destination: $destination")
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun openApp(destination: String) {
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("openApp($destination)")
        runOnUiThread {
            DiscoverAppBottomSheet.open(parentFragment, false, destination, null)
        }
    }

    /**
     * Reads appUrl and tag from the request; a missing or empty tag becomes null. Answers {} once
     * the sheet has been asked to open.
     */
    @JavascriptInterface
    fun openAppWithTag(json: String) = hook("openAppWithTag", json) { request, answer ->
        DiscoverAppBottomSheet.open(
            parentFragment,
            false,
            request.optString("appUrl", ""),
            request.optString("tag", "").ifEmpty { null },
        )
        answer(Response.empty)
    }

    @JavascriptInterface
    fun openUrl(url: String) {
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("openUrl($url)")
        runOnUiThread {
            Browser.openUrl(parentFragment.context, url)
        }
    }

    @JavascriptInterface
    fun openChat(usernameOrId: String) {
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("openChat($usernameOrId)")
        runOnUiThread {
            val messagesController = parentFragment.messagesController
            try {
                // Input that parses as a Long is treated as a chat id: "12345" opens chat 12345,
                // while "@alice" fails toLong and is looked up as the username "alice".
                val id = usernameOrId.toLong()
                if (messagesController.checkCanOpenChat(id, parentFragment)) {
                    parentFragment.presentFragment(activityChat(id))
                } else {
                    if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Unable to open chat $id, because it's not found.")
                }
            } catch (_: NumberFormatException) {
                // An empty string also fails toLong and is dropped here without any lookup.
                if (usernameOrId.isNotEmpty()) {
                    var username = usernameOrId
                    if (username.startsWith("@")) {
                        username = username.substring(1)
                    }
                    messagesController.openByUserName(
                        username,
                        parentFragment,
                        3,
                    )
                }
            } catch (e: Throwable) {
                // Reached for failures other than number parsing, for example from
                // checkCanOpenChat or presentFragment.
                if (BuildVars.LOGS_ENABLED) loggerWrapper.critical("Unable to open chat from discover.", e)
            }
        }
    }

    @JavascriptInterface
    fun haptic(style: String?) {
        // "medium", "soft", "" and null all map to KEYBOARD_TAP. Any unknown style falls back to
        // CLOCK_TICK, the same as "light".
        val style = when (style) {
            "light" -> HapticFeedbackConstants.CLOCK_TICK
            "medium" -> HapticFeedbackConstants.KEYBOARD_TAP
            "heavy" -> HapticFeedbackConstants.VIRTUAL_KEY
            "rigid" -> HapticFeedbackConstants.LONG_PRESS
            "soft" -> HapticFeedbackConstants.KEYBOARD_TAP
            "" -> HapticFeedbackConstants.KEYBOARD_TAP
            null -> HapticFeedbackConstants.KEYBOARD_TAP
            else -> HapticFeedbackConstants.CLOCK_TICK
        }
        parentFragment.fragmentView.performHapticFeedback(style)
    }

    @JavascriptInterface
    fun track(json: String) = hook("track", json) { request, answer ->
        val event = try {
            // getString throws when "event" is missing, which leads to the error answer below.
            // "parameters" is optional and stays null when absent.
            val event = request.getString("event")
            val parameters = request.optJSONObject("parameters")

            event to parameters
        } catch (_: JSONException) {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.w("track($json) - Unable to parse parameters.")
            answer(Response.error("Unable to parse parameters"))
            return@hook
        }

        val url = webView.url
        // Events are attributed to the host of the current page. A URL without a host, such as
        // about:blank, gives null and an error answer.
        val host = url?.let { Uri.parse(it).host }
        if (host == null) {
            answer(Response.error("Unable to detect current URL."))
            return@hook
        }

        Analytics.send(DiscoverWebViewEvent(event.first, host, event.second))
        answer(Response.empty)
    }

    @JavascriptInterface
    fun getSession(json: String) = hook("getSession", json) { request, answer ->
        val url = webView.url
        // Session data is only returned while the current URL begins with the business page prefix
        // for the current account. The answer has the form {"value":{"keyId":…,"key":…}}.
        if (url != null && url.startsWith(AppConstants.getWebPageBusiness(parentFragment.currentAccount))) {
            val connectionsManager = parentFragment.connectionsManager
            // The auth key id of the current datacenter has its byte order reversed, then is
            // written as a decimal string.
            val key = java.lang.Long.reverseBytes(
                connectionsManager.getDatacenterAuthKeyId(connectionsManager.currentDatacenterId)
            )
                .toString()
            // NO_WRAP keeps the Base64 key on one line, so it stays a single JSON string value.
            val authKey = Base64.encodeToString(connectionsManager.getDatacenterAuthKey(connectionsManager.currentDatacenterId), Base64.NO_WRAP)
            answer(
                Response.json(
                    JSONObject()
                        .put(
                            "value",
                            JSONObject().put("keyId", key).put("key", authKey)
                        )
                )
            )
        } else {
            answer(Response.error("access denied"))
        }
    }

    @JavascriptInterface
    fun updateSettings(json: String) = hook("updateSettings", json) { request, answer ->
        val controller = parentFragment.messagesController
        // A missing flag counts as false and selects Disabled.
        val isEnabled = request.optBoolean("discoverAsStartScreen", false)
        val discoverAsStartScreen = when {
            isEnabled -> DiscoverByDefaultSetting.Enabled
            else -> DiscoverByDefaultSetting.Disabled
        }
        // setLocal receives the controller's current value and the new choice; whatever it returns
        // is what gets stored.
        val settings = DiscoverByDefaultSetting.setLocal(
            controller.discoverByDefault,
            discoverAsStartScreen
        )
        controller.setDiscoverByDefault(settings)
        Analytics.send(SettingsUpdateDiscoverAsStartScreenEvent(isEnabled))
        answer(Response.empty)
    }

    @JavascriptInterface
    fun share(json: String) = hook("share", json) { request, answer ->
        val text = "${request.optString("text")}\n${request.optString("url")}".trimEnd('\n')
        if (text.isEmpty()) {
            answer(Response.error("`text` or `url` parameters is not specified!"))
            return@hook
        }

        val sendIntent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        // A subject is only attached when the request has a "title" key.
        if (request.has("title")) {
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, request.optString("title"))
        }

        val chooser = Intent.createChooser(sendIntent, getString(R.string.Share))
        // This is the hosting activity; without one, no chooser is shown and an error is answered.
        val dialog = parentFragment.parentActivity
        if (dialog != null) {
            dialog.startActivity(chooser)
            answer(Response.empty)
        } else {
            answer(Response.error("Unable to get activity instance"))
        }
    }

    /**
     * The request is not read. The answer is sent later, from the scanner, once it delivers a
     * result.
     */
    @JavascriptInterface
    fun showScanQR(json: String) = hook("showScanQR", json) { request, answer ->
        openQrScanActivity(answer)
    }

    @JavascriptInterface
    fun closeScanQR() {
        runOnUiThread {
            val parentLayout = parentFragment.parentLayout
            // The last fragment is closed only when it is the QR scanner, so other screens on top
            // are never popped by this call.
            if (parentLayout?.getLastFragment() is QrScanActivity) {
                parentLayout?.closeLastFragment(true)
            }
        }
    }

    @JavascriptInterface
    fun readClipboard(json: String) = hook("readClipboard", json) { request, answer ->
        answer(
            Response.json(
                JSONObject()
                    .put("value", ClipboardUtils.read())
            )
        )
    }

    @JavascriptInterface
    fun closeApp() {
        // Delegates with an empty JSON object. The request then has no callbackID, so hook sends
        // nothing back to the page.
        closeApp("{}")
    }

    @JavascriptInterface
    fun closeApp(req: String) = hook("closeApp", req) { request, answer ->
        parentFragment.dismissMiniappDialog()
        answer(Response.empty)
    }

    @JavascriptInterface
    fun disablePullToRefresh(json: String) = hook("disablePullToRefresh", json) { request, answer ->
        val isEnabled = !request.optBoolean("disabled", true)
        webContainerView.setPullToRefreshEnabled(isEnabled)
        answer(Response.empty)
    }

    fun openQrScanActivity(
        answer: (Response) -> Unit
    ) {
        val activity = activityScanQr()
        // Each result the scanner hands to this processor answers the page with {"value": data}
        // and then closes the top fragment without animation.
        activity.deeplinkProcessor.add(object : SimpleDeeplinkProcessor<String>() {
            override fun doAction(data: String) = runOnUiThread {
                answer(Response.json(JSONObject().put("value", data)))
                parentFragment.parentLayout?.closeLastFragment(false)
            }
        })
        parentFragment.presentFragment(activity)
    }

    @JvmInline
    value class Response(val string: String) {
        companion object {
            val empty: Response get() = Response("{}")

            fun json(jsonObject: JSONObject): Response = Response(jsonObject.toString())

            fun error(description: String) = json(JSONObject().put("error", description))
        }
    }

    fun hook(
        name: String,
        json: String,
        callback: (request: JSONObject, answer: (Response) -> Unit) -> Unit,
    ) = runOnUiThread {
        // Calls from a page whose origin differs from the first history entry are dropped
        // silently: the callback does not run and no answer is sent.
        if (!isOwnOrigin()) return@runOnUiThread
        try {
            val request = JSONObject(json)
            callback(request) { response ->
                val responseString = response.string
                // The callbackID is read when answer is invoked, which may be well after the
                // request, as with QR scanning.
                val callbackId = request.optString("callbackID")

                // Without an id the response is discarded, but any side effects of the callback
                // have already happened.
                if (callbackId.isEmpty()) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("No callbackID found for $name($json).")
                    }
                    return@callback
                }

                if (BuildVars.LOGS_ENABLED) loggerWrapper.d("$name($json) -> $responseString")
                // JSONObject.quote turns the id into an escaped JS string literal. The response
                // text is inserted as-is as an object literal argument.
                runJsCode("window.lanlerexCallbacks[${JSONObject.quote(callbackId)}]($responseString);")
            }
        } catch (_: JSONException) {
            // A request that is not valid JSON gets no answer. A JSONException thrown inside a
            // callback also ends here.
            return@runOnUiThread
        }
    }

    /** Whether the page shown has the scheme, host and port of the page the view was opened with (the first of its history). */
    private fun isOwnOrigin(): Boolean {
        // Returns false when the first history entry or the current URL is missing.
        val own = webView.copyBackForwardList().getItemAtIndex(0)?.url?.let { Uri.parse(it) } ?: return false
        val page = webView.url?.let { Uri.parse(it) } ?: return false
        // Uri.getPort returns -1 when no port is written, so an explicitly written default port
        // does not equal an omitted one.
        return page.scheme == own.scheme && page.host == own.host && page.port == own.port
    }

    fun runJsCode(string: String) {
        // Callers are already on the UI thread, either inside hook or inside runOnUiThread in the
        // scanner processor. The script's result is ignored.
        webView.evaluateJavascript(string, null)
    }
}

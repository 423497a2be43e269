/*
 * Builds permission-denied dialogs that explain why access is needed and offer to open the app's
 * page in system settings. Every builder funnels into createAppDetailsRedirectDialog, which sets
 * the top animation, an optional title and message, and the two buttons. The location and
 * background-activity variants call create() themselves and return a finished Dialog. The camera
 * and storage variants return the unbuilt AlertDialog.Builder, so callers can change or show it.
 * Messages are formatted with the short app name and passed through AndroidUtilities.replaceTags.
 */
package com.mimezo.core.manager.permissions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable

import com.mimezo.core.logging.Logger
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.OneUIUtilities
import com.mimezo.messenger.R
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.appNameShort
import com.mimezo.ui.framework.utils.formatString
import com.mimezo.ui.framework.utils.getString

/**
 * Provides pre-defined [AlertDialog]s for phone permissions.
 */
object PermissionsAlerts {

    /**
     * Returns a location-related [AlertDialog] for display if the required permissions have not been granted.
     */
    fun location(ctx: Context, friends: Boolean): Dialog {
        // The friends flag only picks which of two strings fills the message; the animation and
        // the buttons are the same either way.
        return createAppDetailsRedirectDialog(
            ctx,
            message = AndroidUtilities.replaceTags(
                if (friends) {
                    formatString(R.string.PermissionNoLocationFriends, appNameShort())
                } else {
                    formatString(R.string.PermissionNoLocationPeopleNearby, appNameShort())
                },
            ),
            animation = R.raw.permission_request_location,
        ).create()
    }

    fun backgroundActivity(ctx: Context): Dialog {
        // Branch order matters because the second condition also matches the first. For example,
        // One UI on API 30 gets the below-S text, One UI on API 31 or later gets the above-S text,
        // and other devices get the generic text at any API level.
        val textRes = when {
            OneUIUtilities.isOneUI() && Build.VERSION.SDK_INT >= 31 -> {
                R.string.AllowBackgroundActivityInfoOneUIAboveS
            }
            OneUIUtilities.isOneUI() -> {
                R.string.AllowBackgroundActivityInfoOneUIBelowS
            }
            else -> {
                R.string.AllowBackgroundActivityInfo
            }
        }
        return createAppDetailsRedirectDialog(
            ctx,
            message = AndroidUtilities.replaceTags(formatString(textRes, appNameShort())),
            title = getString(R.string.AllowBackgroundActivity),
            animation = R.raw.permission_request_apk,
        ).create()
    }

    fun camera(activity: Activity, provider: Theme.ResourcesProvider?): AlertDialog.Builder {
        // Convenience overload that supplies the default camera hint text; the !! throws if
        // replaceTags returns null.
        return camera(activity, provider, AndroidUtilities.replaceTags(formatString(R.string.PermissionNoCameraWithHint, appNameShort()))!!)
    }

    fun camera(activity: Activity, provider: Theme.ResourcesProvider?, message: Spannable): AlertDialog.Builder {
        return createAppDetailsRedirectDialog(
            activity,
            resourcesProvider = provider,
            message = message,
            animation = R.raw.permission_request_camera,
        )
    }

    /**
     * Returns a [AlertDialog.Builder] explaining that storage access is needed to pick avatar media.
     */
    fun avatarExternalStorage(activity: Activity, provider: Theme.ResourcesProvider?): AlertDialog.Builder {
        return createAppDetailsRedirectDialog(
            activity,
            resourcesProvider = provider,
            message = AndroidUtilities.replaceTags(formatString(R.string.PermissionNoStorageAvatar, appNameShort())),
            animation = R.raw.permission_request_folder,
        )
    }

    /**
     * Returns a [AlertDialog.Builder] with the given information and buttons for redirecting to app details settings screen.
     */
    fun createAppDetailsRedirectDialog(
        context: Context,
        resourcesProvider: Theme.ResourcesProvider? = null,
        title: CharSequence? = null,
        message: CharSequence? = null,
        animation: Int,
    ): AlertDialog.Builder {
        // Title and message may be null; callers such as location and camera pass no title.
        return AlertDialog.Builder(context, resourcesProvider)
            .setTitle(title)
            .setMessage(message)
            .setTopAnimation(animation, 46, true)
            .setPositiveButton(getString(R.string.PermissionOpenSettings)) { _, _ ->
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package: URI points at this app's own details page, built from the
                    // context's package name.
                    intent.data = Uri.parse("package:${context.packageName}")
                    context.startActivity(intent)
                } catch (e: Exception) {
                    if (BuildVars.LOGS_ENABLED) {
                        Logger.default.e(e)
                    }
                }
            }
            .setNegativeButton(getString(R.string.ContactsPermissionAlertNotNow), null)
    }
}

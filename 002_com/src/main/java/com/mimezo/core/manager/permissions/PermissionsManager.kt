/*
 * Checks, requests and handles runtime permissions grouped by PermissionSource. request asks the
 * activity for the source's manifest permissions under its request code.
 * onRequestPermissionsResult maps that code back to a source and decides whether everything was
 * granted. On denial it may show an explanatory dialog, and in every case it posts the outcome on
 * the global EventBus.
 */
package com.mimezo.core.manager.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.ImageLoader
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnPermissionsResult
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.BaseFragment
import com.mimezo.clicks.Theme
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.framework.utils.checkOnUiThreadInner

object PermissionsManager {

    fun hasPermission(context: Context, permission: PermissionSource): Boolean {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        // Below API 23 permissions are granted at install time, so every check passes.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            // Every manifest permission of the source must be granted; a source with an empty list
            // yields true.
            permission.manifestPermissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        }
    }

    fun onRequestPermissionsResult(activity: LaunchActivity, requestCode: Int, grantResults: IntArray) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        // Request codes that match no source are ignored entirely, and no event is posted.
        val source = PermissionSource.fromRequestCode(requestCode) ?: return
        // An empty results array counts as denied, even though all() alone would return true for
        // it.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (granted && source == PermissionSource.AvatarExternalStorage) {
            ImageLoader.getInstance().checkMediaPaths()
        }
        if (!granted && source.showAlert) {
            // getDialog returns null for sources without a predefined alert, so nothing is shown
            // for them.
            source.getDialog(activity, activity.actionBarLayout.lastFragment?.resourceProvider)?.show()
        }
        // Posted for every recognised code, granted or not, after any dialog has been shown.
        EventBus.getGlobalInstance().post(OnPermissionsResult(PermissionResult(source, granted, grantResults)))
    }

    fun request(activity: Activity, permission: PermissionSource) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        if (permission.manifestPermissions.isEmpty()) {
            return
        }
        activity.requestPermissions(permission.manifestPermissions, permission.requestCode)
    }

    fun request(fragment: BaseFragment, permission: PermissionSource) {
        val parentActivity = fragment.parentActivity ?: return
        request(parentActivity, permission)
    }

    fun PermissionSource.getDialog(activity: Activity, provider: Theme.ResourcesProvider?): AlertDialog.Builder? =
        when (this) {
            // ContactsRead reuses the camera dialog and its text.
            PermissionSource.Camera, PermissionSource.ContactsRead -> PermissionsAlerts.camera(activity, provider)
            PermissionSource.AvatarExternalStorage -> PermissionsAlerts.avatarExternalStorage(activity, provider)
            else -> null
        }
}

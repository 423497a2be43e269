/*
 * App-wide helpers for posting runnables to the shared application handler, toggling
 * keep-screen-on, caching status bar metrics, launching an email chooser, reading vendor
 * navigation-bar settings and classifying IOExceptions. The posting helpers and cancelCallbacks do
 * nothing while AppContext.applicationHandler is null. statusBarHeight and isLandscape stay 0 and
 * false until initStatusBarHeight has run.
 */
@file:JvmName("AppUtils")

package com.mimezo.support

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.system.ErrnoException
import android.system.OsConstants
import android.view.WindowManager
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.logging.AndroidLogger
import com.mimezo.messenger.R
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.tasks2.AppContext
import com.mimezo.messenger.BuildVars
import com.mimezo.ui.LaunchActivity
import java.io.IOException

fun getDisplaySize(): Point =
    AndroidUtilities.displaySize

/**
 * A delay of 0 routes to a plain post, so the runnable is queued behind work already on the
 * handler.
 */
fun post(runnable: Runnable) {
    postDelayed(runnable, 0)
}

fun postDelayed(runnable: Runnable, delay: Long) {
    // Without a handler the runnable is dropped, not run later.
    if (AppContext.applicationHandler == null) {
        return
    }
    if (delay == 0L) {
        AppContext.applicationHandler.post(runnable)
    } else {
        AppContext.applicationHandler.postDelayed(runnable, delay)
    }
}

/**
 * A null runnable or a missing handler is ignored, so callers may pass a callback that was never
 * posted.
 */
fun cancelCallbacks(runnable: Runnable?) {
    if (AppContext.applicationHandler != null && runnable != null) {
        AppContext.applicationHandler.removeCallbacks(runnable)
    }
}

/**
 * Has no effect when no activity is current; the flag belongs to that activity's window only.
 */
fun setKeepScreenOn(keep: Boolean) {
    if (keep) {
        val activity: Activity? = LaunchActivity.getCurrentActivity()
        if (activity != null) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    } else {
        val activity: Activity? = LaunchActivity.getCurrentActivity()
        if (activity != null) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * The platform dimen is looked up by name, and a missing resource gives id 0, so the height falls
 * back to 0. Tablets never count as landscape here.
 */
fun initStatusBarHeight(launchActivity: LaunchActivity) {
    val resourceId =
        launchActivity.getResources().getIdentifier("status_bar_height", "dimen", "android")
    statusBarHeight =
        if (resourceId > 0) launchActivity.getResources()
            .getDimensionPixelSize(resourceId) else 0
    isLandscape =
        launchActivity.getResources().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !AndroidUtilities.isTablet()
}

@JvmField var statusBarHeight: Int = 0
@JvmField var isLandscape: Boolean = false

/**
 * If starting the chooser throws, the user sees an alert saying no mail app is installed instead
 * of a crash.
 */
fun sendEmail(context2: Activity, email: String?, subject: String, message: String) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.setData(Uri.parse("mailto:"))
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String?>(email))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, message)
    try {
        context2.startActivity(Intent.createChooser(intent, "Send email..."))
    } catch (e: Throwable) {
        if (BuildVars.DEBUG_VERSION) {
            AndroidLogger.defaultLogger.exception(e)
        }
        val builder = AlertDialog.Builder(context2)
        builder.setTitle(context2.getString(R.string.AppName))
        builder.setMessage(Strings2.getString(R.string.NoMailInstalled))
        builder.setPositiveButton(context2.getString(R.string.OK), null)
        builder.show()
    }
}

/**
 * The Settings.Global key is chosen by Build.BRAND, ignoring case: brand "Xiaomi" reads
 * force_fsg_nav_bar. Only a stored value of 1 counts as minimized; a missing key defaults to 0,
 * and any exception gives false.
 */
fun isNavigationBarMinimized(context: Context): Boolean {
    return try {
        val resolver: ContentResolver = context.getContentResolver()
        val brand = Build.BRAND
        val settingKey = when {
            brand.equals(
                "XIAOMI",
                ignoreCase = true
            ) -> "force_fsg_nav_bar"

            brand.equals(
                "VIVO",
                ignoreCase = true
            ) || brand.equals("OPPO", ignoreCase = true) -> "navigation_gesture_on"

            else -> "navigationbar_is_min"
        }
        Settings.Global.getInt(resolver, settingKey, 0) == 1
    } catch (e: Throwable) {
        if (BuildVars.DEBUG_VERSION) {
            AndroidLogger.defaultLogger.exception(e)
        }
        false
    }
}

/**
 * Matches either an ErrnoException cause with ENOSPC or the exact lowercased message; null or
 * non-IO exceptions return false.
 */
fun isNoSpaceError(exception: Exception?): Boolean {
    if (exception !is IOException) {
        return false
    }
    if ((exception.cause is ErrnoException && (exception.cause as ErrnoException).errno == OsConstants.ENOSPC) || exception.message?.lowercase() == "no space left on device") {
        return true
    }
    return false
}

/**
 * Same checks as isNoSpaceError, for EROFS and the read-only message.
 */
fun isReadOnlyFsError(exception: Exception?): Boolean {
    if (exception !is IOException) {
        return false
    }
    if ((exception.cause is ErrnoException && (exception.cause as ErrnoException).errno == OsConstants.EROFS) || exception.message?.lowercase() == "read-only file system") {
        return true
    }
    return false
}

package com.mimezo.events

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import com.mimezo.logging.AndroidLogger
import com.mimezo.messenger.BuildVars
import java.util.Locale

/**
 * This class retrieves and contains various information about the current system.
 *
 *
 * It is constructed using the application context which must belong to the current application.
 */
class SystemInfo {
	/**
	 * The context this information was read from.
	 */
	val context: Context

	/**
	 * The version name, if it is set.
	 */
	val versionName: String?

	/**
	 * The version code, if it is set.
	 */
	val versionCode: Int?

	/**
	 * The language currently used by the phone.
	 */
	val language: String

	/**
	 * The metrics of the default display.
	 */
	val displayMetrics: DisplayMetrics

	constructor(context: Context) {
		this.context = context
		val pm: PackageManager = context.packageManager

		var name: String? = null
		var code: Int? = null

		// A missing package leaves both version fields null instead of failing construction. The
		// warning is logged only when debug flags are on.
		try {
			val pi: PackageInfo = pm.getPackageInfo(context.packageName, 0)
			name = pi.versionName
			code = pi.versionCode
		} catch (e: PackageManager.NameNotFoundException) {
			if (BuildVars.DEBUG_VERSION) {
				AndroidLogger.defaultLogger.warn("System information constructed with a context that apparently doesn't exist.")
			}
		}

		val pi2: ApplicationInfo = context.applicationInfo
		val labelResId: Int = pi2.labelRes
		// The label is resolved but not kept.
		val appName: String?
		if (labelResId == 0) {
			val name1: CharSequence? = pi2.nonLocalizedLabel
			appName = name1?.toString()
		} else {
			appName = context.getString(labelResId)
		}

		versionName = name
		versionCode = code

		// Read once at construction, so a later change of the default locale is not reflected.
		this.language = Locale.getDefault().language

		displayMetrics = DisplayMetrics()
		val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
		// Fills the metrics object in place from the default display.
		wm.defaultDisplay.getMetrics(displayMetrics)
	}

	/**
	 * The name of the mobile network operator, or null where the device has no telephony.
	 */
	fun getCurrentNetworkOperator(): String? =
		(context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName

	/**
	 * Whether the active network is Wi-Fi; null when the app may not read the network state.
	 */
	@Suppress("DEPRECATION")
	fun isWifiConnected(): Boolean? {
		if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
			return null
		}
		val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		return cm.activeNetworkInfo?.let { it.type == ConnectivityManager.TYPE_WIFI && it.isConnected } ?: false
	}

	companion object {
		var sharedInstance: SystemInfo? = null

		val lock: Any = Any()

		/** The shared instance, made from the application context on first use. */
		fun getInstance(context: Context): SystemInfo = synchronized(lock) {
			sharedInstance ?: SystemInfo(context.applicationContext).also { sharedInstance = it }
		}
	}
}

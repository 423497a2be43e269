/*
 * Gathers device, build, install and settings facts into one JSON object for the connection layer.
 * read() calls one reader per fact in a fixed order, and most readers catch their own failures and
 * fall back to an empty string or false, so one failing source does not stop the rest. The
 * companion helpers add key/value pairs to a shared list. They drop empty strings but always add
 * numbers and booleans. Nothing is cached, so each read() call queries the system again.
 */
package com.mimezo.net

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.MediaDrm
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.mimezo.core.logging.Loggable
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.Utilities
import com.mimezo.net.extensions.toTl
import com.mimezo.net.schema.JSONObjectValue
import com.mimezo.net.schema.JSONValue
import com.mimezo.net.schema.JsonBool
import com.mimezo.net.schema.JsonNumber
import com.mimezo.net.schema.JsonObject
import com.mimezo.net.schema.JsonString
import java.io.ByteArrayInputStream
import java.io.File
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.TimeZone
import kotlin.text.toHexString

/**
 * Collection of parameters for client connection, in particular:
 *   - Device
 *   - System version
 *   - Device fingerprint
 *   - Installation source
 *   - Installed app details
 *   - DRM id
 *   - Time zone offset
 *   - Device uptime
 *   - Booted count
 *   - Device kernel version
 *   - Developer mode
 *   - ADB enabled
 *   - Instance ID
 */
class ConnectionParams(
    private val context: Context
): Loggable {

    override val tag = "ConnectionParams"

    /**
     * Read all device and connection properties into
     * a single object.
     */
    fun read(): JSONValue {

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Reading connection params...")
        }

        // The capacity of 21 matches the number of read calls below, but it is only a sizing hint;
        // fewer entries are stored when string values come back empty.
        val properties = ArrayList<JSONObjectValue>(21)

        // The start time is used only for the duration in the debug log.
        val start = System.currentTimeMillis()

        // Each key becomes a JSON field name, so renaming one changes the shape of the returned
        // object.
        readString(properties, "data", fingerprint())
        readString(properties, "installer", installer())
        readString(properties, "package_id", packageId())
        readNumber(properties, "tz_offset", timezoneOffset())
        readString(properties, "android_id", androidId())
        readString(properties, "operator_name", operatorName())
        // Both uptimes are decimal millisecond strings; uptimeMillis stops counting during deep
        // sleep, while elapsedRealtime keeps counting.
        readString(properties, "active_uptime", SystemClock.uptimeMillis().toString())
        readString(properties, "real_uptime", SystemClock.elapsedRealtime().toString())
        readString(properties, "version_release", Build.VERSION.RELEASE)
        readString(properties, "version_incremental", Build.VERSION.INCREMENTAL)
        readString(properties, "version_security_patch", versionSecurityPatch())
        readString(properties, "version_kernel", versionKernel())
        readBoolean(properties, "rooted", isRooted())
        readString(properties, "instance_id", SharedConfig.instanceId)
        readString(properties, "drm_id", drmId())
        readBoolean(properties, "developer_mode_enabled", developerModeEnabled())
        readBoolean(properties, "adb_enabled", adbEnabled())
        readString(properties, "boot_count", bootCount())
        readString(properties, "arch", getCpuAbi())

        // A null app id or installation id becomes an empty string, so readString leaves that key
        // out.
        val appIdProvider = ApplicationLoader.getAppIdProvider()
        readString(properties, "app_id", appIdProvider.appId ?: "")
        readString(properties, "installation_id", appIdProvider.installationId ?: "")

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Read ${properties.size} connection params in ${System.currentTimeMillis() - start}ms")
        }

        return JsonObject(properties)
    }

    /**
     * Any nonzero value counts as enabled, and a missing setting defaults to 0, which gives false.
     */
    private fun adbEnabled(): Boolean {
        return try {
            return Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) != 0
        } catch (error: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch adb enabled", error)
            }
            false
        }
    }

    private fun androidId(): String {
        return try {
            // A null from the resolver throws at !!; the catch turns that into an empty string, so
            // the key is omitted.
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
        } catch (error: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch androidId", error)
            }
            ""
        }
    }

    private fun bootCount(): String {
        return try {
            // BOOT_COUNT exists only from API 24; on older systems the value is empty and the
            // field is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT, 0).toString()
            } else {
                ""
            }
        } catch (error: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch boot count", error)
            }
            ""
        }
    }

    private fun developerModeEnabled(): Boolean {
        return try {
            Settings.Secure.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
        } catch (error: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch developer mode enabled", error)
            }
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun drmId(): String {
        return try {
            // The MediaDrm constructor throws when the scheme named by C.WIDEVINE_UUID is
            // unsupported, which gives an empty id.
            val mediaDrm = MediaDrm(C.WIDEVINE_UUID)
            try {
                Base64.encodeToString(
                    mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID),
                    Base64.NO_WRAP
                )!!
            } finally {
                // The session is released in finally, so its resources are freed even when reading
                // the property throws.
                mediaDrm.release()
            }
        } catch (error: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch drm id", error)
            }
            ""
        }
    }

    /**
     * Parses the first signature from getSignatures as an X.509 certificate and hashes its encoded
     * bytes with Utilities.computeSHA256, giving lowercase hex. With no signatures, the elvis
     * return exits early with an empty string.
     */
    private fun fingerprint(): String {
        return try {
            val signature = getSignatures()?.getOrNull(0) ?: return ""
            val cert = signature.toByteArray()
            val input = ByteArrayInputStream(cert)
            val cf = CertificateFactory.getInstance("X509")
            val crt = cf.generateCertificate(input) as X509Certificate
            val fingerprint = Utilities.computeSHA256(crt.encoded)
            fingerprint.toHexString()
        } catch (error: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch fingerprint", error)
            }
            ""
        }
    }

    /**
     * A null ABI throws at !!, and the catch maps that to an empty string.
     */
    private fun getCpuAbi(): String {
        return try {
            Utilities.getCurrentAbi()!!
        } catch (error: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch CPU ABI", error)
            }
            ""
        }
    }

    /**
     * On API 30 and up the initiating package is preferred, then the installing package, then an
     * empty string; older systems use getInstallerPackageName.
     */
    @Suppress("DEPRECATION")
    private fun installer(): String {
        val packageManager = context.packageManager
        val packageName = context.packageName

        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val source = packageManager.getInstallSourceInfo(packageName)

                source.initiatingPackageName ?: source.installingPackageName
                    ?: ""

            } else {
                val installMarket = packageManager.getInstallerPackageName(packageName)
                installMarket ?: ""
            }
        } catch (error: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch installer", error)
            }

            ""
        }
    }

    /**
     * Returns true as soon as any one check passes: an su file at that path, a launch intent for
     * that package name, or a writable /system. Because || short-circuits, the later checks are
     * skipped once one succeeds.
     */
    private fun isRooted(): Boolean {
        return try {
            File("/system/bin/su").exists()
                || (
                    context
                        .packageManager
                        .getLaunchIntentForPackage("com.noshufou.android.su")
                        != null
                    )
                || File("/system/").canWrite()
        } catch (error: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch root", error)
            }

            false
        }
    }

    private fun operatorName(): String {
        return try {
            val tm = ContextCompat.getSystemService(context, TelephonyManager::class.java)
            // When no TelephonyManager is available, the name is an empty string.
            tm?.networkOperatorName ?: ""
        } catch (error: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch operator name", error)
            }
            ""
        }
    }

    private fun timezoneOffset(): Double {
        return try {
            // getOffset gives milliseconds, including daylight saving at this instant, and integer
            // division keeps whole seconds. For example, UTC+5:30 gives 19800000 ms, which becomes
            // 19800 and then 19800.0.
            TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
        } catch (error: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch timezoneOffset", error)
            }
            0
        }.toDouble()
    }

    private fun packageId(): String {
        return context.packageName
    }

    /**
     * From API 28 the code asks for signing certificates. With several signers it returns the APK
     * content signers; otherwise it returns the signing certificate history, and it falls back to
     * the legacy signatures when signingInfo is null. NameNotFoundException propagates to
     * fingerprint, which catches it.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getSignatures(): Array<Signature>? {
        val info: PackageInfo

        @Suppress("Deprecation")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signingInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.signingInfo else null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && signingInfo != null) {
                if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners
                else signingInfo.signingCertificateHistory
            } else {
                info.signatures
            }
        } else {
            info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            info.signatures
        }
    }

    /**
     * SECURITY_PATCH exists from API 23; below that the value is empty and readString drops it.
     */
    private fun versionSecurityPatch(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Build.VERSION.SECURITY_PATCH!!
        } else ""
    }

    private fun versionKernel(): String {
        return try {
            // A null os.version property becomes an empty string.
            System.getProperty("os.version") ?: ""
        } catch (error: Throwable) {
            ""
        }
    }

    companion object {
        /**
         * Empty values are skipped, so an unavailable fact leaves no key rather than an empty
         * string.
         */
        private fun readString(properties: ArrayList<JSONObjectValue>, key: String, value: String) {
            if (value.isNotEmpty())
                properties.add(JSONObjectValue(key, JsonString(value)))
        }

        private fun readNumber(properties: ArrayList<JSONObjectValue>, key: String, value: Double) {
            properties.add(JSONObjectValue(key, JsonNumber(value)))
        }

        /**
         * The boolean is converted with toTl() before it is wrapped in JsonBool.
         */
        private fun readBoolean(properties: ArrayList<JSONObjectValue>, key: String, value: Boolean) {
            properties.add(JSONObjectValue(key, JsonBool(value.toTl())))
        }
    }
}

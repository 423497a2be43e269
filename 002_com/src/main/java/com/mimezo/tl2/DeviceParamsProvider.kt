/*
 * Builds a JSON object of device and app properties for a connection, and separately copies an
 * Android ShortcutInfo into a ShortcutData. The Context constructor stores the Context in target,
 * and getConnectionParams casts it back, reads each property in turn and appends named values to
 * one list, which becomes the JsonObject's values. Most reads sit in their own try block: a
 * failure there is logged when logs are enabled and yields an empty string or false, so later
 * reads still run. The ShortcutInfo constructor stores a ShortcutData in target instead, so
 * getConnectionParams on such an instance fails at the Context cast.
 */
package com.mimezo.tl2

import com.mimezo.messenger.SharedConfig
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.Signature
import android.media.MediaDrm
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import com.mimezo.checks.Preconditions
import com.mimezo.collections.ArrayUtils
import com.mimezo.locus.LocusIdValue
import com.mimezo.logging.TaggedLogging
import com.mimezo.media.DrmConstants
import com.mimezo.people.PersonData
import com.mimezo.regex.BytesEncoder
import com.mimezo.regex.EncodingScheme
import com.mimezo.schema.JsonBool
import com.mimezo.schema.JsonNumber
import com.mimezo.schema.JsonObject
import com.mimezo.schema.JsonObjectValue
import com.mimezo.schema.JsonString
import com.mimezo.shortcuts.ShortcutData
import com.mimezo.support.BoolValues
import com.mimezo.tasks2.AppContext
import com.mimezo.tasks2.ByteUtils
import com.mimezo.messenger.BuildVars
import com.mimezo.utils.jni.MiscUtilsJni
import java.io.ByteArrayInputStream
import java.io.File
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.TimeZone

class DeviceParamsProvider: TaggedLogging {

    // Holds the Context or, for the shortcut constructor, the filled ShortcutData
    @JvmField
    val target: Any

    /**
     * Only instances made by this constructor can use getConnectionParams, since that method casts
     * target to Context.
     */
    constructor(_context: Context) {
        target = _context
    }

    override fun getTag(): String {
        return "ConnectionParams"
    }

    fun getConnectionParams(): JsonObject {
        val context = target as Context
        if (BuildVars.LOGS_ENABLED) {
            log.debug("Reading connection params...")
        }

        // Presized for 21 entries, which is every key this method can add when no string is empty.
        val params = ArrayList<JsonObjectValue>(21)

        // Booleans are always added, so rooted, developer_mode_enabled and adb_enabled appear even
        // when their read fails, as false.
        fun addBool(name: String, value: Boolean) {
            val bool = JsonBool()
            bool.value = BoolValues.fromBoolean(value)
            params.add(JsonObjectValue(name, bool))
        }

        // Empty strings are not sent
        fun addString(name: String, value: String) {
            if (value.length > 0) {
                params.add(JsonObjectValue(name, JsonString(value)))
            }
        }

        // Used only for the elapsed time in the final debug log.
        val startTime = System.currentTimeMillis()

        addString("data",
            try {
                // On API 28 and newer the signing-certificate flag is used, and older versions use
                // the signatures flag.
                val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES) else context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                val signingInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) signature.signingInfo else null
                // With several signers the current APK signers are taken, otherwise the
                // certificate history; only the first entry of the chosen array is used below.
                val array = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && signingInfo != null) {
                    if (signingInfo.hasMultipleSigners()) {
                        signingInfo.apkContentsSigners
                    } else {
                        signingInfo.signingCertificateHistory
                    }
                } else {
                    signature.signatures
                }
                var signature2: Signature? = null
                if (array != null) {
                    // With no first signature, signature2 stays null and the data key is left out.
                    signature2 = ArrayUtils.getOrNull(0, array)
                }
                if (signature2 != null) {
                    val arrayInputStream = ByteArrayInputStream(signature2.toByteArray())
                    // The signature bytes are parsed as an X.509 certificate and re-encoded, so
                    // the digest covers the certificate's DER encoding.
                    val instanceOf = CertificateFactory.getInstance("X509").generateCertificate(arrayInputStream) as X509Certificate
                    val encoded = instanceOf.encoded
                    // The digest from ByteUtils.computeSHA256 is turned into text by BytesEncoder
                    // with the FINGERPRINT scheme.
                    BytesEncoder.encode(ByteUtils.computeSHA256(encoded.size, encoded), EncodingScheme.FINGERPRINT)
                } else {
                    ""
                }
            } catch (th: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    log.errorWithCause("Unable to fetch fingerprint", th);
                }
                ""
            }
        )
        addString("installer",
            try {
                // On API 30 and newer the initiating installer is preferred, falling back to the
                // installing package; a null in either path gives an empty string, so the key is
                // omitted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.packageManager.getInstallSourceInfo(context.packageName).let {
                        it.initiatingPackageName
                            ?: it.installingPackageName
                    }
                        ?: ""
                } else {
                    context.packageManager.getInstallerPackageName(context.packageName) ?: ""
                }
            } catch (th: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    log.errorWithCause("Unable to fetch installer", th);
                }
                ""
            }
        )
        addString("package_id",
            context.packageName
        )
        // Added directly rather than through addString, so this key is always sent, as 0 on
        // failure. The value is in seconds, and is the offset in effect at the current time.
        // For example, 3600000 ms gives 3600.0.
        params.add(JsonObjectValue("tz_offset", JsonNumber(
            try {
                (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000).toDouble()
            } catch (th: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    log.errorWithCause("Unable to fetch timezoneOffset", th);
                }
                0.0
            }
        )))
        addString("android_id",
            try {
                // The !! turns a null ANDROID_ID into an exception, which is caught and logged, so
                // a missing ID is left out like an empty one.
                Settings.Secure.getString((context.contentResolver), Settings.Secure.ANDROID_ID)!!
            } catch (th: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    log.errorWithCause("Unable to fetch androidId", th);
                }
                ""
            }
        )
        addString("operator_name",
            try {
                // A null TelephonyManager or null operator name gives an empty string, which is
                // not sent.
                context.getSystemService(TelephonyManager::class.java)?.networkOperatorName ?: ""
            } catch (th: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    log.errorWithCause("Unable to fetch operator name", th);
                }
                ""
            }
        )
        // Both values are milliseconds since boot, sent as decimal strings; uptimeMillis excludes
        // deep sleep while elapsedRealtime includes it.
        addString("active_uptime",
            "${SystemClock.uptimeMillis()}"
        )
        addString("real_uptime",
            "${SystemClock.elapsedRealtime()}"
        )
        addString("version_release",
            Build.VERSION.RELEASE
        )
        addString("version_incremental",
            Build.VERSION.INCREMENTAL
        )
        addString("version_security_patch",
            Build.VERSION.SECURITY_PATCH
        )
        addString("version_kernel",
            try {
                // A null os.version property yields an empty string, so the key is omitted.
                System.getProperty("os.version") ?: ""
            } catch (e: Throwable) {
                ""
            }
        )
        addBool("rooted",
            try {
                // True if any of three checks holds: a file at /system/bin/su, a launch intent for
                // com.noshufou.android.su, or a writable /system/ directory; evaluation stops at
                // the first true result.
                File("/system/bin/su").exists() ||
                    context.packageManager.getLaunchIntentForPackage("com.noshufou.android.su") != null ||
                    File("/system/").canWrite()
            } catch (th: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    log.errorWithCause("Unable to fetch root", th);
                }
                false
            }
        )
        addString("instance_id",
            SharedConfig.instanceId
        )
        addString("drm_id",
            try {
                // The MediaDrm is opened only to read deviceUniqueId, Base64-encoded without line
                // breaks; finally releases it whether the read succeeds or throws, and an
                // unsupported scheme throws from the constructor, leaving the key out.
                MediaDrm(DrmConstants.SCHEME_UUID).let { drm ->
                    try {
                        Base64.encodeToString(drm.getPropertyByteArray("deviceUniqueId"), Base64.NO_WRAP)!!
                    } finally {
                        @Suppress("DEPRECATION") drm.release()
                    }
                }
            } catch (th: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    log.errorWithCause("Unable to fetch drm id", th);
                }
                ""
            }
        )
        addBool("developer_mode_enabled",
            try {
                // A missing setting reads as the default 0, giving false.
                Settings.Secure.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
            } catch (th: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    log.errorWithCause("Unable to fetch developer mode enabled", th);
                }
                false
            }
        )
        addBool("adb_enabled",
            try {
                Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0
            } catch (th: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    log.errorWithCause("Unable to fetch adb enabled", th);
                }
                false
            }
        )
        addString("boot_count",
            try {
                // BOOT_COUNT is read only from API 24; older versions send nothing. A missing
                // setting gives "0", which is non-empty and so is sent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Settings.Global.getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, 0).toString()
                } else {
                    ""
                }
            } catch (th: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    log.errorWithCause("Unable to fetch boot count", th);
                }
                ""
            }
        )
        // An empty ABI string from the native call is not sent.
        addString("arch",
            MiscUtilsJni.nativeGetCurrentAbi()
        )
        // Null results from G() and J() become empty strings and so are omitted.
        val entity = AppContext.getIEntity()
        addString("app_id",
                entity.G() ?: ""
        )
        addString("installation_id",
                entity.J() ?: ""
        )

        if (BuildVars.LOGS_ENABLED) {
            log.debug("Read ${params.size} connection params in ${(System.currentTimeMillis() - startTime)}ms");
        }
        // The list becomes the object's values, keeping the order in which keys were added.
        val jsonObject = JsonObject()
        jsonObject.values = params
        return jsonObject
    }

    /**
     * Builds a new ShortcutData, stores it in target first and then fills it from info, with the
     * given Context as its context.
     */
    constructor(context: Context, info: ShortcutInfo) {
        val builder = ShortcutData()
        target = builder
        builder.context = context
        builder.id = info.id
        info.`package`
        val intents = info.intents
        // A new array holding the same Intent objects, so later changes to the array from info do
        // not reach builder.intents.
        builder.intents = Arrays.copyOf(intents, intents.size)
        builder.activity = info.activity
        builder.shortLabel = info.shortLabel
        builder.longLabel = info.longLabel
        builder.disabledMessage = info.disabledMessage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.disabledReason
        } else {
            info.isEnabled
        }
        builder.categories = info.categories
        val extras = info.extras
        var locusId: LocusIdValue? = null
        val persons: Array<PersonData?>?
        // Persons are stored in the extras as "extraPerson_1".."extraPerson_N"
        if (extras != null && extras.containsKey("extraPersonCount")) {
            // For a count of 2, the bundles extraPerson_1 and extraPerson_2 fill indices 0 and 1;
            // a listed bundle that is absent makes !! throw, which is not caught, so the
            // constructor fails.
            val count = extras.getInt("extraPersonCount")
            persons = arrayOfNulls(count)
            for (index in 0 until count) {
                val personBundle = extras.getPersistableBundle("extraPerson_" + (index + 1))!!
                val name = personBundle.getString("name")
                val uri = personBundle.getString("uri")
                val key = personBundle.getString("key")
                val isBot = personBundle.getBoolean("isBot")
                val isImportant = personBundle.getBoolean("isImportant")
                val person = PersonData()
                person.name = name
                // Icons are not restored from the bundle; each person gets a null icon.
                person.icon = null
                person.uri = uri
                person.key = key
                person.isBot = isBot
                person.isImportant = isImportant
                persons[index] = person
            }
        } else {
            // Without extraPersonCount, persons stays null rather than an empty array.
            persons = null
        }
        builder.persons = persons
        info.userHandle
        info.lastChangedTimestamp
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            info.isCached
        }
        info.isDynamic
        info.isPinned
        info.isDeclaredInManifest
        info.isImmutable
        info.isEnabled
        info.hasKeyFieldsOnly()
        val shortcut = target as ShortcutData
        // On API 29 and newer the ID comes from info.locusId, and an empty ID string throws
        // IllegalArgumentException out of the constructor; older versions read the extraLocusId
        // extra, where any non-null string, even an empty one, is accepted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (info.locusId != null) {
                val locus = info.locusId
                Preconditions.checkNotNull(locus, "locusId cannot be null")
                val id = locus!!.id
                if (TextUtils.isEmpty(id)) {
                    throw IllegalArgumentException("id cannot be empty")
                }
                locusId = LocusIdValue(id)
            }
        } else {
            val legacyExtras = info.extras
            if (legacyExtras != null) {
                val value = legacyExtras.getString("extraLocusId")
                if (value != null) {
                    locusId = LocusIdValue(value)
                }
            }
        }
        // Stays null when neither source gives an ID.
        shortcut.locusId = locusId
        (target as ShortcutData).rank = info.rank
        (target as ShortcutData).extras = info.extras
    }
}

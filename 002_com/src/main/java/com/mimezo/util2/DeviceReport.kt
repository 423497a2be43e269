/*
 * Builds a multi-line text report about the installed app and the device. It covers the version
 * and build number, Android release, hardware, screen, build fingerprint, signing certificate
 * hash, package and installer. Each section is appended in order to one StringBuilder. The version
 * and certificate sections fall back to placeholder text on errors, so the rest of the report is
 * still produced.
 */
package com.mimezo.util2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import com.mimezo.tasks2.ByteUtils
import com.mimezo.tasks2.Logger2
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale

object DeviceReport {
    @JvmStatic
    fun buildDeviceReport(context: Context): String {
        val sb = StringBuilder()
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val str: String
            // versionCode carries the build number in all digits but the last and an ABI code in
            // the last digit. For example, 12345 gives build 1234 and code 5; 5 is neither 1 nor
            // 2, so the ABI text gets the universal prefix.
            val buildNumber = packageInfo.versionCode / 10
            val abi = packageInfo.versionCode % 10
            str = if (abi != 1 && abi != 2) {
                if (abi != 9) "universal ${Build.CPU_ABI} ${Build.CPU_ABI2}"
                else "universal ${Build.CPU_ABI} ${Build.CPU_ABI2}"
            } else {
                "${Build.CPU_ABI} ${Build.CPU_ABI2}"
            }
            sb.append(
                "Messenger for Android ${
                    String.format(
                        Locale.US,
                        "v%s (%d) %s",
                        packageInfo.versionName,
                        buildNumber,
                        str
                    )
                }"
            )
        } catch (e: Exception) {
            // On failure the first line is just the word error, and the report continues.
            Logger2.logException(e)
            sb.append("error")
        }
        sb.append("\nAndroid: ")
        // Takes the public field of Build.VERSION_CODES at index SDK_INT and prints its name next
        // to the number.
        sb.append(Build.VERSION_CODES::class.java.fields[Build.VERSION.SDK_INT].name)
        sb.append(" (${Build.VERSION.SDK_INT})")
        sb.append("\nDevice: ")
        sb.append("${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL} (${Build.DISPLAY})")
        sb.append("\nScreen: ")
        val windowManager = context.getSystemService("window") as WindowManager
        val displayMetrics = DisplayMetrics().also {
            windowManager.defaultDisplay.getMetrics(it)
        }
        sb.append("${displayMetrics.widthPixels}x${displayMetrics.heightPixels} (density: ${displayMetrics.densityDpi}, fps: ${windowManager.defaultDisplay.refreshRate})")
        sb.append("\nBuild: ").append(Build.FINGERPRINT)
        sb.append("`\nSHA256_cert_fingerprints: ")
        sb.append(
            try {
                // Hashes the DER encoding of the first signing certificate with SHA-256 and prints
                // it as hex. Any failure, including a null signatures array, leaves the value
                // empty.
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                ).signatures!!.run {
                    val encoded = (CertificateFactory.getInstance("X509")
                        .generateCertificate(get(0).toByteArray().inputStream()) as X509Certificate).encoded
                    ByteUtils.toHexString(ByteUtils.sha256(encoded.size, encoded))
                }
            } catch (th: Throwable) {
                ""
            }
        )
        sb.append("`\nPackage: ${context.packageName}")
        sb.append('\n')
        val installerPackageName =
            context.packageManager.getInstallerPackageName(context.packageName)
        // The installer line is added only when the installer name is non-empty; the Play Store
        // package is shown as Google Play.
        if (!TextUtils.isEmpty(installerPackageName)) {
            sb.append("\nInstaller: ${if ("com.android.vending" == installerPackageName) "Google Play" else installerPackageName}")
        }
        return sb.toString()
    }
}

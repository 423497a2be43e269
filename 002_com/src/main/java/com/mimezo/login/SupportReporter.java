/*
 * Opens an email to the support address explaining that a phone number was rejected at sign-up,
 * either as banned or as invalid. It first reads the app's version from the package manager. It
 * then builds a body from that version, the SDK level, the device maker and model, and the default
 * locale. The subject and body go to AppUtils.sendEmail.
 */
package com.mimezo.login;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import android.app.Activity;
import com.mimezo.callsupport.CallUtils;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.support.AppUtils;
import com.mimezo.support.Strings2;
import com.mimezo.text.ByteArrayFormatter;

import java.util.Arrays;
import java.util.Locale;

public final class SupportReporter {

    public static final void sendPhoneIssueReport(BaseFragment fragment, String phoneNumber, boolean isBanned) throws PackageManager.NameNotFoundException {
        Activity activity = fragment.getParentActivity();
        // Without an attached activity there is no package manager to query and nothing to send
        // the email through, so the report is silently dropped.
        if (activity == null) {
            return;
        }
        // getPackageInfo can throw NameNotFoundException, which this method declares instead of
        // catching.
        PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        String versionName = packageInfo.versionName;
        Object[] args = new Object[2];
        args[0] = versionName;
        args[1] = Integer.valueOf(packageInfo.versionCode);
        // Locale.US keeps the version code in ASCII digits; for versionName 5.2 and versionCode
        // 300 this gives "5.2 (300)".
        String format = String.format(Locale.US, "%s (%d)", Arrays.copyOf(args, 2));

        String emailSubject;
        String emailBody;
        if (isBanned) {
            StringBuilder sb = new StringBuilder(CallUtils.buildStrings("I'm trying to use my mobile phone number: ", phoneNumber, "\nBut Chatline says it's banned. Please help.\n\nApp version: ", format, "\nOS version: SDK "));
            sb.append(Build.VERSION.SDK_INT);
            sb.append("\nDevice Name: ");
            sb.append(Build.MANUFACTURER);
            // Manufacturer and model are appended with no separator between them.
            sb.append(Build.MODEL);
            sb.append("\nLocale: ");
            sb.append(Locale.getDefault());
            emailSubject = ByteArrayFormatter.concat("Banned phone number: ", phoneNumber);
            emailBody = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder(CallUtils.buildStrings("I'm trying to use my mobile phone number: ", phoneNumber, "\nBut Chatline says it's invalid. Please help.\n\nApp version: ", format, "\nOS version: SDK "));
            sb2.append(Build.VERSION.SDK_INT);
            sb2.append("\nDevice Name: ");
            sb2.append(Build.MANUFACTURER);
            sb2.append(Build.MODEL);
            sb2.append("\nLocale: ");
            sb2.append(Locale.getDefault());
            emailSubject = ByteArrayFormatter.concat("Invalid phone number: ", phoneNumber);
            emailBody = sb2.toString();
        }

        AppUtils.sendEmail(activity, Strings2.getSupportEmail(), emailSubject, emailBody);
    }
}

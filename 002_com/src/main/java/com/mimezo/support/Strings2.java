package com.mimezo.support;

import com.mimezo.messenger.R;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.LocaleController;

import java.util.Arrays;

public abstract class Strings2 {
    /**
     * Each wrapper checks the value returned by LocaleController, so a null fails right away and the
     * message names the call.
     */
    public static final String getAppName() {
        String appName = LocaleController.appNameShort();
        Intrinsics.checkNotNullExpressionValue(appName, "appNameShort(...)");
        return appName;
    }

    public static final String getAppWebsiteHost() {
        String host = LocaleController.appWebsiteHost();
        Intrinsics.checkNotNullExpressionValue(host, "appWebsiteHost(...)");
        return host;
    }

    public static final String formatPlural(int key, String str) {
        String plural = LocaleController.formatPluralString(str, key);
        Intrinsics.checkNotNullExpressionValue(plural, "formatPluralString(...)");
        return plural;
    }

    public static final String formatString(int key, Object... objArr) {
        // A copy of the arguments is passed along, with null as the key, so the string comes from
        // the resource.
        String formatted = LocaleController.formatString(null, key, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "formatString(...)");
        return formatted;
    }

    public static final String formatStringSimple(String str, Object... args) {
        String formatted = LocaleController.formatStringSimple(str, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "formatStringSimple(...)");
        return formatted;
    }

    public static final String getString(int key) {
        String value = LocaleController.getString(null, key);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public static final String getSupportEmail() {
        // The key name is passed as the first argument here, whereas getString passes null. The
        // null-check message says "supportEmail(...)", not the called method's name.
        String email = LocaleController.getString("SupportEmail", R.string.SupportEmail);
        Intrinsics.checkNotNullExpressionValue(email, "supportEmail(...)");
        return email;
    }
}

/*
 * Builds a display string from an Authorization: the system version alone when the platform is
 * empty, otherwise the platform, one space, then the version.
 */
package com.mimezo.homecountry;

import com.mimezo.schema.Authorization;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.Strings2;

public abstract class SessionFormatter {
    public static final String formatSession(Authorization authorization) {
        Intrinsics.checkNotNullParameter(authorization, "session");
        String systemVersion = authorization.systemVersion;
        CharSequence platform = authorization.platform;
        if (platform.length() == 0) {
            return systemVersion;
        }
        // Example: platform "X" and version "1" give "X 1".
        return Strings2.formatStringSimple("%s %s", platform, systemVersion);
    }
}

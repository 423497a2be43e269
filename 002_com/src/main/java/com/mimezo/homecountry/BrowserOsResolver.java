/*
 * Classifies an Authorization into a SessionType by checking, in order, its device model for a
 * browser name, its platform (or system version when the platform is empty) for an operating
 * system, and its app name for "desktop". The first match wins, and anything left unmatched
 * becomes the web catch-all. Every field is lowercased before comparison, so case in the stored
 * values does not matter.
 */
package com.mimezo.homecountry;

import com.mimezo.regex.StringMatcher;
import com.mimezo.runtime.NullChecks;
import com.mimezo.schema.Authorization;
import com.mimezo.session.AndroidSession;
import com.mimezo.session.ChromeSession;
import com.mimezo.session.DesktopOtherSession;
import com.mimezo.session.EdgeSession;
import com.mimezo.session.FirefoxSession;
import com.mimezo.session.IpadSession;
import com.mimezo.session.IphoneSession;
import com.mimezo.session.MacOsSession;
import com.mimezo.session.OperaSession;
import com.mimezo.session.SafariSession;
import com.mimezo.session.SessionType;
import com.mimezo.session.UbuntuSession;
import com.mimezo.session.WebOtherSession;
import com.mimezo.session.WindowsSession;
import java.util.Locale;

public abstract class BrowserOsResolver {
    public static SessionType resolve(Authorization session) {
        NullChecks.requireParameter(session, "session");
        String deviceModel = session.deviceModel;
        Locale locale = Locale.ROOT;
        String model = deviceModel.toLowerCase(locale);
        NullChecks.requireValue(model, "toLowerCase(...)");
        // Exact match only: a model of "Chrome" maps to CHROME, but "chrome mobile" falls through
        // to the platform checks.
        switch (model) {
            case "chrome":
                return ChromeSession.CHROME;
            case "safari":
                return SafariSession.SAFARI;
            case "firefox":
                return FirefoxSession.FIREFOX;
            case "edge":
                return EdgeSession.EDGE;
            case "opera":
                return OperaSession.OPERA;
            default:
                break;
        }
        // Fall back to the system version when no platform is given.
        String platform = session.platform.toLowerCase(locale);
        NullChecks.requireValue(platform, "toLowerCase(...)");
        if (platform.length() == 0) {
            platform = session.systemVersion.toLowerCase(locale);
            NullChecks.requireValue(platform, "toLowerCase(...)");
        }
        switch (platform) {
            case "android":
                return AndroidSession.ANDROID;
            case "ubuntu":
                return UbuntuSession.UBUNTU;
            case "ios":
                {
                    String lowerModel = model.toLowerCase(locale);
                    NullChecks.requireValue(lowerModel, "toLowerCase(...)");
                    // An iOS device model containing "ipad", such as "ipad pro", yields IPAD; any
                    // other iOS model, even an empty one, yields IPHONE.
                    if (StringMatcher.contains(lowerModel, "ipad", false)) {
                        return IpadSession.IPAD;
                    }
                    return IphoneSession.IPHONE;
                }
            case "macos":
                return MacOsSession.MAC_OS;
            case "windows":
                return WindowsSession.WINDOWS;
            default:
                break;
        }
        // Reached only when neither model nor platform matched; for example, an unknown platform
        // with app name "Desktop App" gives DESKTOP_OTHER.
        String appName = session.appName.toLowerCase(locale);
        NullChecks.requireValue(appName, "toLowerCase(...)");
        if (StringMatcher.contains(appName, "desktop", false)) {
            return DesktopOtherSession.DESKTOP_OTHER;
        }
        return WebOtherSession.WEB_OTHER;
    }
}

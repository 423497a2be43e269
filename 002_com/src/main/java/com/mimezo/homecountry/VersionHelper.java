/*
 * Reads the installed version name of a package through the Context held in AppContextHolder, and
 * returns an empty string whenever that is not possible.
 */
package com.mimezo.homecountry;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class VersionHelper {
    public static String getVersion(String packageName) {
        Context context = AppContextHolder.context;
        // Before a context is set, returns "" without logging.
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.log("f", "getVersion NameNotFoundException : " + e.getMessage());
            return "";
        } catch (Exception e) {
            LogHelper.log("f", "getVersion: " + e.getMessage());
            return "";
        } catch (Throwable t) {
            LogHelper.log("f", "throwable");
            return "";
        }
    }
}

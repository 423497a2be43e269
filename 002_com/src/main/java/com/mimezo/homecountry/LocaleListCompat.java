/*
 * Reads a Configuration's locales into a single wrapper type on every API level.
 */
package com.mimezo.homecountry;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.mimezo.compat.ConfigurationCompat;

public abstract class LocaleListCompat {

    public static com.mimezo.locale.LocaleListCompatWrapper getLocales(Configuration configuration) {
        // API 24 and up wraps the platform LocaleList; older levels wrap only the single
        // configuration.locale, via create.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = ConfigurationCompat.getLocales(configuration);
            return new com.mimezo.locale.LocaleListCompatWrapper(new com.mimezo.locale.PlatformLocaleList(localeList));
        } else {
            return com.mimezo.locale.LocaleListCompatWrapper.create(configuration.locale);
        }
    }

}

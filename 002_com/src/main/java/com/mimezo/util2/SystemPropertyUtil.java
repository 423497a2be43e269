/*
 * Reads an Android system property by reflection on the hidden android.os.SystemProperties class.
 * It returns an empty string when the value is not a String or when the reflective lookup fails.
 */
package com.mimezo.util2;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

public abstract class SystemPropertyUtil {
    public static String getSystemProperty(String key) {
        String str;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            // The second argument "" is passed to get as the default value for an unset key.
            Object property = systemProperties.getDeclaredMethod("get", String.class, String.class).invoke(systemProperties, key, "");
            if (property instanceof String) {
                str = (String) property;
            } else {
                str = "";
            }
            return str;
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | ClassCastException | ClassNotFoundException e) {
            Log.e("PropertyUtil", "An exception occurred while reading string system properties: ".concat(key));
            return "";
        }
    }
}

/*
 * Declares read access to a configuration: its context, identifier, options and string values.
 */
package com.mimezo.agconnect;

import android.content.Context;

public interface AGConnectConfig {
    Context getContext();

    String getIdentifier();

    ConnectOptions getOptions();

    String getString(String str, String str2);

    String getValue(String str);
}

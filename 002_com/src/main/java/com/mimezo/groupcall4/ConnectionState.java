/*
 * Lists the two connection states and holds one static AppHelper shared by the enum.
 */
package com.mimezo.groupcall4;

import com.mimezo.vision.AppHelper;

public enum ConnectionState {
    Connected,
    Disconnected;

    public static final AppHelper stateCodec = new AppHelper(11);
}

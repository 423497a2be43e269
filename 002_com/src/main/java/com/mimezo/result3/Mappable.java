/*
 * Shared result type of Ok and Error, mappable through a SettingUpdateCallback.
 */
package com.mimezo.result3;

import com.mimezo.groupcall4.SettingUpdateCallback;

public interface Mappable {
    public abstract Mappable map(SettingUpdateCallback settingUpdateCallback);
}

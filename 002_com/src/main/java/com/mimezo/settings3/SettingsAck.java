/*
 * Field-less message type whose shared default instance is registered through e1.h at class load;
 * m serves instances, a builder and the default by index.
 */
package com.mimezo.settings3;

import com.mimezo.y6.e1;
import com.mimezo.y6.e2;
import com.mimezo.y6.x1;

public final class SettingsAck extends e1 implements x1 {
    private static final SettingsAck DEFAULT_INSTANCE;

    static {
        SettingsAck settingsAck = new SettingsAck();
        DEFAULT_INSTANCE = settingsAck;
        e1.h(SettingsAck.class, settingsAck);
    }

    public SettingsAck() {
    }

    // Index-based dispatch used by the message runtime
    @Override
    public final Object m(int method, e1 argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SettingsAck();
            case 2:
                // Same index mapping as CacheSettings, except this e2 is built with no object
                // array.
                return new e2(DEFAULT_INSTANCE, "", null);
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

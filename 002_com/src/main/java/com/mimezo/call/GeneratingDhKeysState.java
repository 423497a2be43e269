/*
 * Singleton encrypted call state whose phone call lives in a static field, so setPhoneCall changes
 * the value that every instance and any later use of INSTANCE sees; it starts as a PhoneCallEmpty.
 */
package com.mimezo.call;

import com.mimezo.schema.LongIdentified;
import com.mimezo.schema.PhoneCallEmpty;

public final class GeneratingDhKeysState extends EncryptedState {
    public static final GeneratingDhKeysState INSTANCE = new GeneratingDhKeysState();
    public static LongIdentified phoneCall = new PhoneCallEmpty(0L);

    @Override
    public final LongIdentified getPhoneCall() {
        return phoneCall;
    }

    @Override
    public final void setPhoneCall(LongIdentified longIdentified) {
        phoneCall = longIdentified;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof GeneratingDhKeysState;
    }

    public final int hashCode() {
        // All instances are equal, so a fixed hash keeps hashCode consistent with equals.
        return 162607765;
    }

    public final String toString() {
        return "GeneratingDhKeys";
    }
}

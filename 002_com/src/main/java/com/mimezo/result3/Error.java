/*
 * Failure side of the Mappable result type, wrapping an error payload that may be null. Equality,
 * hashing and the text form all depend only on that payload, so two Error objects holding equal
 * payloads can stand in for each other as map keys.
 */
package com.mimezo.result3;

import com.mimezo.groupcall4.SettingUpdateCallback;
import com.mimezo.callsupport.CallUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Error implements Mappable {
    public final Object error;

    public Error(Object obj) {
        this.error = obj;
    }

    @Override
    public Mappable map(SettingUpdateCallback settingUpdateCallback) {
        // Returns whatever CallUtils.copyWrapper builds from this Error and the given callback.
        return CallUtils.copyWrapper(this, settingUpdateCallback);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Error)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((Error) obj).error);
    }

    public int hashCode() {
        Object obj = this.error;
        // A null payload hashes to 0, which stays consistent with equals treating two null
        // payloads as equal.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public String toString() {
        return new StringBuilder("Error(error=").append(this.error).append(')').toString();
    }
}

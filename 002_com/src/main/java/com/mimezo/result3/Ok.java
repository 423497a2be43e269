/*
 * Success side of the Mappable result type, wrapping a result value that may be null. Equality,
 * hashing and the text form depend only on that value, mirroring Error so the two cases behave
 * alike.
 */
package com.mimezo.result3;

import com.mimezo.groupcall4.SettingUpdateCallback;
import com.mimezo.callsupport.CallUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Ok implements Mappable {
    public final Object result;

    public Ok(Object obj) {
        this.result = obj;
    }

    @Override
    public Mappable map(SettingUpdateCallback settingUpdateCallback) {
        // Returns whatever CallUtils.copyWrapper builds from this Ok and the given callback.
        return CallUtils.copyWrapper(this, settingUpdateCallback);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ok)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, ((Ok) obj).result);
    }

    public int hashCode() {
        Object obj = this.result;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public String toString() {
        // A result of 5 prints as Ok(result=5), and a null result prints as Ok(result=null).
        return new StringBuilder("Ok(result=").append(this.result).append(')').toString();
    }
}

/*
 * A login-token variant that wraps a nested authorization result. writeBody delegates entirely to
 * the nested object's own write. getSize adds that object's size to the 4 counted bytes.
 */
package com.mimezo.auth2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class LoginTokenSuccess implements AuthorizationVariant {
    public static final ApiObjectFactory constructorInfo = new ApiObjectFactory(7);
    public AuthorizationObject authorization;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No flag precedes the nested object, so a reader expects it directly after the header.
        authorization.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 957176926;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginTokenSuccess)) {
            return false;
        }
        LoginTokenSuccess that = (LoginTokenSuccess) o;
        // areEqual tolerates nulls in either object.
        if (!Intrinsics.areEqual(authorization, that.authorization)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return authorization.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "LoginTokenSuccess(authorization=" + authorization + ")";
    }

    @Override
    public final int getSize() {
        TlObject tmp = this.authorization;
        int sizeof = 0;
        if (tmp != null) {
            sizeof = tmp.getSize();
        }
        // A 30-byte authorization gives 34; a null one gives 4.
        return 0 + 4 + sizeof;
    }
}

/*
 * A PasswordRecoveryResult form wrapping one AuthorizationObject. writeBody delegates entirely to
 * the wrapped object's own write, and getSize adds 4 bytes to that object's size. Equality and
 * hashing follow the wrapped object.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordRecoverySentCodeSuccess implements PasswordRecoveryResult {
    public static final ApiObjectFactory FACTORY = new ApiObjectFactory(10);
    public AuthorizationObject authorization;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The nested object is written through its full write method rather than only its body
        // fields, so its size is counted through getSize below.
        this.authorization.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1529648447;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PasswordRecoverySentCodeSuccess)) {
            return false;
        }

        PasswordRecoverySentCodeSuccess other = (PasswordRecoverySentCodeSuccess) o;
        if (!Intrinsics.areEqual(this.authorization, other.authorization)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.authorization.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        return "PasswordRecoverySentCodeSuccess(authorization=" + this.authorization + ")";
    }

    @Override
    public final int getSize() {
        int authSize = 0;
        TlObject tlObject = this.authorization;
        // A null authorization contributes 0 here, so the result is just 4.
        if (tlObject != null) {
            authSize = tlObject.getSize();
        }
        return authSize + 4;
    }
}

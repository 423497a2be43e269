/*
 * Auth result that wraps one AuthorizationObject. Its body is just that object's own
 * serialization, and getSize is the 4-byte constructor id plus the object's size.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpApprovalSuccess implements AuthObject {
    public static final ApiObjectFactory serializer = new ApiObjectFactory(29);

    /**
     * Null after the no-arg constructor. writeBody and hashCode dereference it, so set it first,
     * though getSize and equals accept null.
     */
    public AuthorizationObject authorization;

    public SignUpApprovalSuccess() {}

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        authorization.write(stream);
    }

    @Override
    public int getConstructorId() {
        return 303329285;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignUpApprovalSuccess)) return false;
        SignUpApprovalSuccess that = (SignUpApprovalSuccess) other;
        if (!Intrinsics.areEqual(this.authorization, that.authorization)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the wrapped object, consistent with equals comparing it.
        return this.authorization.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        return "SignUpApprovalSuccess(authorization=" + this.authorization + ')';
    }

    @Override
    public int getSize() {
        int size = 4;
        // A null authorization adds nothing, leaving 4.
        if (this.authorization != null) {
            int size2 = authorization.getSize();
            size += size2;
        }
        return size;
    }
}

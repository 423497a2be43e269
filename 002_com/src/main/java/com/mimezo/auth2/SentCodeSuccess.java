/*
 * Wraps one AuthorizationObject as a sent-code result whose body is just that object's own
 * serialized form. The authorization field is public and mutable, and it must be set before
 * writing or hashing, since both use it directly.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class SentCodeSuccess implements SentCodeResult {
    public static final ApiObjectFactory CONSTRUCTOR_ID = new ApiObjectFactory(19);
    public AuthorizationObject authorization;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        this.authorization.write(tlStream);
    }

    @Override
    public int getConstructorId() {
        return 596704836;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SentCodeSuccess) && Intrinsics.areEqual(this.authorization, ((SentCodeSuccess) obj).authorization);
    }

    public int hashCode() {
        return this.authorization.hashCode();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return "SentCodeSuccess(authorization=" + this.authorization + ')';
    }

    @Override
    public int getSize() {
        AuthorizationObject authorizationObject = this.authorization;
        // With authorization set, the size is that object's size plus 4 bytes outside the body;
        // with null, only 4 is reported.
        return (authorizationObject != null ? authorizationObject.getSize() + 0 : 0) + 4;
    }
}

/*
 * A sign-up request wrapping non-null sign-up info. writeBody writes the info through its own
 * write, and parseResponse decodes the reply through ObjectReader2.ZERO as an AuthorizationObject.
 * equals and hashCode depend on the info alone.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class SignUp implements TlMethod {
    public static final ApiObjectFactory constructorInfo = new ApiObjectFactory(28);
    public final InputSignUp info;

    public SignUp(InputSignUp info) {
        // The constructor refuses null, which writeBody and hashCode rely on.
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        info.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1538901450;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignUp)) {
            return false;
        }
        SignUp that = (SignUp) o;
        if (!Intrinsics.areEqual(info, that.info)) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // A reply of any other type fails this cast.
        return (AuthorizationObject) Serializer.readObject(ObjectReader2.ZERO, stream);
    }

    @Override
    public final int hashCode() {
        return info.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "SignUp(info=" + info + ")";
    }

    @Override
    public final int getSize() {
        TlObject tmp = this.info;
        int sizeof = 0;
        if (tmp != null) {
            sizeof = tmp.getSize();
        }
        // Size is 4 counted bytes plus the info's size; info of 50 bytes gives 54.
        return 0 + 4 + sizeof;
    }
}

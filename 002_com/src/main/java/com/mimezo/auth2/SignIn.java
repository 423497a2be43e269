/*
 * A sign-in request wrapping credentials that must not be null at construction. writeBody writes
 * the credentials through their own write, with no flag. parseResponse decodes the reply through
 * Serializer.readObject with ObjectReader2.ZERO, casting it to AuthorizationObject. equals and
 * hashCode use the credentials only.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class SignIn implements TlMethod {
    public static final ApiObjectFactory constructorInfo = new ApiObjectFactory(27);
    public final InputSignInCredentials credentials;

    public SignIn(InputSignInCredentials credentials) {
        // Rejecting null here lets writeBody and hashCode call into credentials directly.
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        this.credentials = credentials;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        credentials.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1867901573;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignIn)) {
            return false;
        }
        SignIn that = (SignIn) o;
        if (!Intrinsics.areEqual(credentials, that.credentials)) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // A reply that is not an AuthorizationObject fails the cast.
        return (AuthorizationObject) Serializer.readObject(ObjectReader2.ZERO, stream);
    }

    @Override
    public final int hashCode() {
        return credentials.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "SignIn(credentials=" + credentials + ")";
    }

    @Override
    public final int getSize() {
        TlObject tmp = this.credentials;
        int sizeof = 0;
        if (tmp != null) {
            sizeof = tmp.getSize();
        }
        // Size is 4 counted bytes plus the credentials' own size.
        return 0 + 4 + sizeof;
    }
}

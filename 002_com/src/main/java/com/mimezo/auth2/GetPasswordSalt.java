/*
 * A request carrying an optional login. writeBody writes an int32 presence flag, then the login
 * through its own write only when the login is non-null. getSize uses the same layout, and
 * parseResponse decodes the reply as a key-derivation algorithm object.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.PasswordKdfAlgo;
import com.mimezo.schema.InputLogin;
import com.mimezo.schema.TlFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetPasswordSalt implements TlMethod {
    public static final ObjectReader constructorInfo = new ObjectReader(20);
    public final InputLogin login;

    /**
     * No null check is made here; a null login is allowed and is encoded as flag 0.
     */
    public GetPasswordSalt(InputLogin login) {
        this.login = login;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // presence flag for the optional login
        boolean flags = this.login != null;
        stream.writeInt32((flags ? 1 : 0));
        // The reader must consume the flag first, because the login bytes follow only when the
        // flag is 1.
        if (flags) {
            InputLogin object = this.login;
            Intrinsics.checkNotNull(object);
            object.write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -299539516;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetPasswordSalt)) {
            return false;
        }
        GetPasswordSalt that = (GetPasswordSalt) o;
        if (!Intrinsics.areEqual(login, that.login)) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The response is read through TlFactory.TYPE_25 and cast to PasswordKdfAlgo. Any other
        // result type fails the cast.
        return (PasswordKdfAlgo) Serializer.readObject(TlFactory.TYPE_25, stream);
    }

    @Override
    public final int hashCode() {
        InputLogin tmp = login;
        return tmp == null ? 0 : tmp.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "GetPasswordSalt(login=" + login + ")";
    }

    @Override
    public final int getSize() {
        TlObject tmp = this.login;
        int sizeof = 0;
        if (tmp != null) {
            sizeof = tmp.getSize();
        }
        return 0 + 4 + 4 + sizeof;
    }
}

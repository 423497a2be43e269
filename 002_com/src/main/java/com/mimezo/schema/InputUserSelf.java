/*
 * Encodes a field-less protocol value as a single shared instance. Writing produces the 4-byte
 * constructor id through Serializer.writeBoxed, and reading returns INSTANCE. The three factory
 * methods hand this object to Serializer helpers and cast the result back to this type.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputUserSelf implements InputPaymentCredentialsBase, BareFactory {
    /**
     * The object read hands back, so decoding never allocates a new one.
     */
    public static final InputUserSelf INSTANCE = new InputUserSelf();

    @Override
    public int getConstructorId() {
        return -138301121;
    }

    @Override
    public int getSize() {
        // Constructor id only; there is no body to count.
        return 4;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // The body is empty; the only work is the null check on the stream.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing follows the constructor id, so the shared instance stands for every decoded
        // value.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        // Delegates to Serializer.deserializeChecked with this factory, passes the exception flag
        // through unchanged, and casts the result to this type.
        return (InputUserSelf) Serializer.deserializeChecked(this, constructorId, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (InputUserSelf) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (InputUserSelf) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public String toString() {
        return "InputUserSelf";
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with equals accepting any instance of the class.
        return -1472781043;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InputUserSelf;
    }
}

/*
 * Defines a request with no fields and an empty body. It is used through the single INSTANCE
 * object, and its reply is read as one of the two boolean singletons. The class is also its own
 * BareFactory: read hands back INSTANCE without consuming input, while create, createPartial and
 * readPartial pass this object to Serializer and cast what comes back. Because no instance holds
 * state, equals accepts any CancelPasswordEmail and hashCode is a constant.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class CancelPasswordEmail implements TlMethod, BareFactory {
    private static final int MAGIC = -1043606090;
    public static final CancelPasswordEmail INSTANCE = new CancelPasswordEmail();

    @Override
    public int getConstructorId() {
        return MAGIC;
    }

    /**
     * The 4 bytes lie outside the body, since writeBody writes nothing.
     */
    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    /**
     * Reads one 32-bit id and maps BOOL_TRUE and BOOL_FALSE to the BoolTrue and BoolFalse
     * singletons; any other id throws UnknownConstructorException with an empty int array.
     */
    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int constructorId;
        Intrinsics.checkNotNullParameter(stream, "stream");
        constructorId = stream.readInt32(true);
        switch (constructorId) {
            case AbstractSerializedData.BOOL_TRUE:  {
                return BoolTrue.INSTANCE;
            }
            case AbstractSerializedData.BOOL_FALSE:  {
                return BoolFalse.INSTANCE;
            }
            default: {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
        }
    }

    /**
     * Returns the shared INSTANCE and reads nothing from stream, as the type carries no fields.
     */
    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    /**
     * The result of Serializer.deserialize is cast to this class, so a result of any other class
     * fails with ClassCastException.
     */
    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        return (CancelPasswordEmail) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (CancelPasswordEmail) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (CancelPasswordEmail) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CancelPasswordEmail");
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CancelPasswordEmail)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1093242002;
    }
}

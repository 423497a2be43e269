/*
 * Builds a request whose body is the single value held in silent, which supplies its own size and
 * writes itself. The reply is read as the BoolTrue or BoolFalse singleton. equals and hashCode
 * defer to silent.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class SetContactSignUpNotification implements TlMethod {
    private static final int MAGIC = -806076575;
    public static final TypeReaderFactory FACTORY = new TypeReaderFactory(9);
    /**
     * Typed as Object but must hold a TlObject, since getSize and writeBody cast it. It must also
     * be non-null before equals or hashCode use it.
     */
    public Object silent;

    @Override
    public int getConstructorId() {
        return MAGIC;
    }

    /**
     * The value's own size plus 4 bytes outside the body.
     */
    @Override
    public int getSize() {
        return ((TlObject) this.silent).getSize() + 4;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        ((TlObject) this.silent).write(stream);
    }

    /**
     * Any id other than BOOL_TRUE or BOOL_FALSE throws UnknownConstructorException with an empty
     * int array.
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

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SetContactSignUpNotification(silent=");
        sb.append(this.silent);
        sb.append(')');
        return sb.toString();
    }

    /**
     * An identical object is equal at once; otherwise the other must be a
     * SetContactSignUpNotification whose silent value equals this one's.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SetContactSignUpNotification) {
                return this.silent.equals(((SetContactSignUpNotification) other).silent);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.silent.hashCode();
    }
}

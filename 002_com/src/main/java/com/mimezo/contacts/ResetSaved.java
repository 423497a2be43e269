/*
 * Models a request with one immutable boolean, pending, answered by a boolean. The flag is written
 * as a 32-bit 1 or 0, so the body is always 4 bytes and getSize returns a constant 8, counting 4
 * more for getConstructorId's int. parseResponse reads a single constructor id and returns the
 * shared BoolFalse or BoolTrue instance.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class ResetSaved implements TlMethod {
    public static final ObjectCodec CODEC = new ObjectCodec(19);
    /**
     * Final, so equals and hashCode stay stable for an instance after construction.
     */
    public final boolean pending;


    public ResetSaved(boolean pending) {
        this.pending = pending;
    }


    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(pending ? 1 : 0);
    }

    @Override
    public int getConstructorId() {
        return -965807350;
    }



    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ResetSaved)) return false;
        ResetSaved that = (ResetSaved) other;
        if(pending != that.pending) {
            return false;
        }
         return true;
    }


    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");

        TlObject _result = null;

        int constructorId = stream.readInt32(true);
        // Any id other than the two boolean ones throws UnknownConstructorException with the id
        // read and an empty int array.
        switch (constructorId) {
        case -1132882121: {
                _result = BoolFalse.INSTANCE;
                break;
            }
        case -1720552011: {
                _result = BoolTrue.INSTANCE;
                break;
            }
        default: {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
        }

        return _result;
    }



    @Override
    public int hashCode() {
        int result;

        // Matches Boolean.hashCode: 1231 for true, 1237 for false.
        result = (pending ? 1231 : 1237);
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int getSize() {
        int size = 0;

        size += 8;
        return size;
    }

    
   @Override
   public String toString() {
      return "ResetSaved(pending=" + pending + ')';
   }
}

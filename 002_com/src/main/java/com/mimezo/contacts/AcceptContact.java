/*
 * Holds a request that carries a single InputPaymentCredentialsBase value, turns it into bytes and
 * decodes the reply through the TlMethod contract. write hands the whole object to
 * Serializer.writeBoxed, writeBody emits only the id, and getSize predicts the byte count from the
 * id's own size. parseResponse reads the reply with TlReader.listReader and expects an
 * UpdateMarker2.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class AcceptContact implements TlMethod {
    public static final ObjectCodec CODEC = new ObjectCodec(0);
    public InputPaymentCredentialsBase id;


    public AcceptContact(InputPaymentCredentialsBase id) {
        // Rejects a null id up front, since writeBody and hashCode call methods on it without
        // checks.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }


    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        id.write(stream);
    }

    @Override
    public int getConstructorId() {
        return -130964977;
    }



    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof AcceptContact)) return false;
        AcceptContact that = (AcceptContact) other;
        if(!Intrinsics.areEqual(id, that.id)) {
            return false;
        }
         return true;
    }


    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");

        TlObject _result = null;

        // The cast throws ClassCastException if the reader yields anything other than an
        // UpdateMarker2.
        _result = (UpdateMarker2) Serializer.readWithReader(TlReader.listReader, stream);

        return _result;
    }



    @Override
    public int hashCode() {
        int result;

        result = id.hashCode();
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int getSize() {
        int size = 0;

        if(id != null) {
            size += id.getSize();
        }
        // Four bytes on top of the id, the width of the int that getConstructorId returns.
        size += 4;
        return size;
    }

    
   @Override
   public String toString() {
      return "AcceptContact(id=" + id + ')';
   }
}

/*
 * Sends a list of event objects as one TL vector and reads back a boolean reply. The reply's
 * leading type id resolves it to the shared BoolTrue or BoolFalse instance. getSize and writeBody
 * both walk events, so the reported size matches the written bytes.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ArrayToString;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class SaveAppLog implements TlMethod {

    public static final SchemaFactory constructorId = new SchemaFactory(25);
    public ArrayList events;

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        TlObject trueBool;
        // -1720552011 maps to BoolTrue.INSTANCE and -1132882121 to BoolFalse.INSTANCE. Any other
        // id throws UnknownConstructorException with an empty expected-id array.
        int typeId = stream.readInt32(true);
        if (typeId == -1720552011) {
            trueBool = BoolTrue.INSTANCE;
        } else if (typeId == -1132882121) {
            trueBool = BoolFalse.INSTANCE;
        } else {
            throw new UnknownConstructorException(typeId, new int[0]);
        }
        return trueBool;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        ArrayList arrayList = this.events;
        int size = 0;
        // A null list counts only the 4 bytes, and an empty one adds its 8-byte vector header for
        // a total of 12. Each event then adds its own getSize.
        if (arrayList != null) {
            size = 8;
            for (Object next : arrayList) {
                size += ((TlObject) next).getSize();
            }
        }
        return size + 4;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Elements are cast to TlObject as they are written, so a non-TlObject entry throws
        // ClassCastException partway through the write.
        Iterator it = Serializer.writeVector(stream, 481674261, this.events);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public int getConstructorId() {
        return 1862465352;
    }

    @Override
    public int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SaveAppLog)
                && Intrinsics.areEqual(this.events, ((SaveAppLog) obj).events);
    }

    @Override
    public String toString() {
        return ArrayToString.appendListAndClose(new StringBuilder("SaveAppLog(events="), this.events, ')');
    }
}

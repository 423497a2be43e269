/*
 * A request carrying a list of 64-bit chat ids, which it writes as a vector. getSize counts 4
 * bytes plus the vector, and writeBody writes each id as an int64. parseResponse reads the reply
 * as Chats through Serializer.readTyped with TlTypeFactory.FACTORY_2. equals, hashCode and
 * toString rest on exceptIds alone.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetAllChats implements TlMethod {
    public static final PacketFactory CREATOR = new PacketFactory(25);

    public ArrayList exceptIds;

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return -2023787330;
    }

    @Override
    public final int getSize() {
        int i;
        ArrayList arrayList = this.exceptIds;
        if (arrayList == null) {
            i = 0;
        } else {
            // 8 header bytes plus 8 per id, whatever the boxed type. Three ids give 4 + 8 + 24 =
            // 36, and a null list gives 4.
            i = 8;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((Number) it.next()).longValue();
                i += 8;
            }
        }
        return i + 4;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        Iterator it = Serializer.beginVector(tlStream, 481674261, this.exceptIds);
        while (it.hasNext()) {
            // Each element is unboxed through Number.longValue, so Integer elements are widened
            // and always take 8 bytes, matching getSize.
            tlStream.writeInt64(((Number) it.next()).longValue());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GetAllChats) && Intrinsics.areEqual(this.exceptIds, ((GetAllChats) obj).exceptIds);
    }

    @Override
    public final int hashCode() {
        ArrayList arrayList = this.exceptIds;
        // A null list hashes to 0, which is consistent with equals treating two null lists as
        // equal.
        return arrayList == null ? 0 : arrayList.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("GetAllChats(exceptIds="), this.exceptIds, ')');
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (Chats) Serializer.readTyped(TlTypeFactory.FACTORY_2, nativeByteBuffer);
    }
}

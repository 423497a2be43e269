/*
 * A request with a boolean and an optional peer packed behind a 32-bit flags word. Value 1 marks a
 * peer as present, and value 2 carries compareSound. writeBody writes the flags and then the peer
 * only when it exists. getSize counts 4 bytes for the id, 4 for the flags and the peer's size.
 * parseResponse decodes one item with TlReader.listReader and casts it to UpdateMarker2.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ObjectBaseD;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetNotifyExceptions implements TlMethod {

    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(13);

    public boolean compareSound;

    public ObjectBaseD peer;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean userHash = compareSound;
        TlObject tlObject = this.peer;
        // Flags example: compareSound true with a peer set gives 2 | 1 = 3, and with a null peer
        // it gives 2.
        int zR = tlObject != null ? 1 : 0;
        // compareSound lives only inside this flags word; it adds no body bytes of its own.
        stream.writeInt32((userHash ? 2 : 0) | zR);
        if (zR != 0) {
            Intrinsics.checkNotNull(tlObject);
            tlObject.write(stream);
        }
    }

    @Override
    public int getConstructorId() {
        return 1398240377;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetNotifyExceptions)) {
            return false;
        }
        GetNotifyExceptions is2 = (GetNotifyExceptions) obj;
        if (this.compareSound != is2.compareSound) {
            return false;
        }
        return Intrinsics.areEqual(this.peer, is2.peer);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        return (UpdateMarker2) Serializer.readItem(TlReader.listReader, buffer);
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The result is
        // multiplied by 31 before the peer's hash is added, and a null peer adds 0.
        int i = (this.compareSound ? 1231 : 1237) * 31;
        ObjectBaseD objectBaseD = this.peer;
        return i + (objectBaseD == null ? 0 : objectBaseD.hashCode());
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    public String toString() {
        return "GetNotifyExceptions(compareSound=" + this.compareSound + ", peer=" + this.peer + ')';
    }

    @Override
    public int getSize() {
        TlObject tlObject = this.peer;
        // With a 12-byte peer the size is 8 + 12 = 20; with no peer it is 8.
        return (tlObject != null ? tlObject.getSize() : 0) + 8;
    }
}

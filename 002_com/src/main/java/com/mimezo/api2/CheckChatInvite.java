/*
 * Builds a request whose body is one string, `hash`, and decodes the reply with
 * `ObjectDecoder2.chatRefReader` into an `ObjectBaseB`. `write` passes the object to
 * `Serializer.writeObject`, and `writeBody` emits only the string. `getSize` counts 4 bytes beyond
 * the body plus the padded string. `equals`, `hashCode` and `toString` all work on `hash` alone.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.ObjectBaseB;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class CheckChatInvite
implements TlMethod {
    public static final SchemaReader FACTORY;
    public String hash;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        stream.writeString(this.hash);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Object object = Serializer.readObject(ObjectDecoder2.chatRefReader, nativeByteBuffer);
        return (ObjectBaseB)object;
    }

    @Override
    public int getSize() {
        int n = 4;
        Object object = this.hash;
        // A null `hash` adds nothing, so the size stays at the base 4 bytes.
        if (object != null) {
            // string length prefix plus padding to a multiple of 4 bytes
            int n2 = Utf8Utils.utf8Length((String)object);
            // Strings under 254 bytes take a 1-byte length prefix, longer ones a 4-byte prefix.
            // For example, 5 bytes gives 6, 6 & 3 is 2, so 2 padding bytes are added and the total
            // is 4 + 8 = 12.
            int n3 = n2 < 254 ? n2 + 1 : n2 + 4;
            int n4 = n3 & 3;
            n2 = n4 != 0 ? 4 - n4 : 0;
            n += n3 + n2;
        }
        return n;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when `hash` is null, although `equals` tolerates null.
        return this.hash.hashCode();
    }

    @Override
    public int getConstructorId() {
        return 1051570619;
    }

    @Override
    public String toString() {
        String string = this.hash;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CheckChatInvite(hash=");
        stringBuilder.append(string);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CheckChatInvite)) {
            return false;
        }
        object = (CheckChatInvite)object;
        // `Intrinsics.areEqual` treats two nulls as equal and otherwise calls `equals` on the
        // first value.
        return Intrinsics.areEqual(this.hash, ((CheckChatInvite)object).hash);
    }

    static {
        FACTORY = new SchemaReader(14);
    }
}

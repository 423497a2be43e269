/*
 * Builds a request that carries a peer and a text value, and reads back a boolean reply. The
 * fields are set through the constructor and stay mutable. `writeBody` writes them in a fixed
 * order, and `getSize` counts the same fields plus 4 base bytes. `parseResponse` accepts exactly
 * two constructor values and maps them to the `BoolTrue` and `BoolFalse` singletons.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class EditChatAbout
implements TlMethod {
    public static final PacketFactory FACTORY;
    public Peer3 peer;
    public String about;

    public EditChatAbout(Peer3 peer, String string) {
        this.peer = peer;
        this.about = string;
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        // The peer goes first and the string follows. `getSize` counts the same two parts.
        this.peer.write(tlStream);
        tlStream.writeString(this.about);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws com.mimezo.tl2.UnknownConstructorException {
        // The 4-byte constructor read here decides the result. One known value gives
        // `BoolTrue.INSTANCE` and the other gives `BoolFalse.INSTANCE`. Any other value throws
        // `UnknownConstructorException` with an empty expected-values array.
        int constructor = nativeByteBuffer.readInt32(true);
        TlObject result;
        if (constructor != -1720552011) {
            if (constructor != -1132882121) {
                throw new com.mimezo.tl2.UnknownConstructorException(constructor, new int[0]);
            }
            result = BoolFalse.INSTANCE;
        } else {
            result = BoolTrue.INSTANCE;
        }
        return result;
    }

    @Override
    public int getSize() {
        TlObject tlObject = this.peer;
        int n = tlObject != null ? tlObject.getSize() : 0;
        // The base of 4 bytes is added to the peer's own size, which counts as 0 when the peer is
        // null.
        n = 4 + n;
        String string = this.about;
        int n2 = 0;
        if (string != null) {
            // string length prefix plus padding to a multiple of 4 bytes
            int n3 = Utf8Utils.utf8Length(string);
            // For a 300-byte `about` the 4-byte prefix gives 304. Since 304 & 3 is 0, no padding
            // is needed and the string adds exactly 304 bytes.
            n3 = n3 < 254 ? n3 + 1 : n3 + 4;
            int n4 = n3 & 3;
            if (n4 != 0) {
                n2 = 4 - n4;
            }
            n2 += n3;
        }
        return n + n2;
    }

    @Override
    public int getConstructorId() {
        return -554301545;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, whereas `equals` compares them null-safely.
        int n = this.peer.hashCode();
        return n * 31 + this.about.hashCode();
    }

    @Override
    public String toString() {
        Peer3 peer3 = this.peer;
        String string = this.about;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EditChatAbout(peer=");
        stringBuilder.append(peer3);
        stringBuilder.append(", about=");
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
        if (!(object instanceof EditChatAbout)) {
            return false;
        }
        object = (EditChatAbout)object;
        if (!Intrinsics.areEqual(this.peer, ((EditChatAbout)object).peer)) {
            return false;
        }
        return Intrinsics.areEqual(this.about, ((EditChatAbout)object).about);
    }

    static {
        FACTORY = new PacketFactory(6);
    }
}

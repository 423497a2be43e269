/*
 * Builds a request from a peer, a 64-bit id, a file name and a media object, and decodes the reply
 * through `TlFactory.TYPE_22` into a `MessageTypeMarker`. `writeBody` emits the four fields in
 * declaration order. `getSize` counts 4 base bytes, the 8-byte id, both objects' sizes and the
 * padded name. No member checks for null, so all four reference fields must be set before sizing,
 * writing or hashing.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.InputMedia3;
import com.mimezo.schema.MessageTypeMarker;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class UploadImportedMedia
implements TlMethod {
    public static final ObjectFactory FACTORY;
    public Peer3 peer;
    public long importId;
    public String fileName;
    public InputMedia3 media;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Field order on the stream is peer, id, file name, then media.
        this.peer.write(stream);
        stream.writeInt64(this.importId);
        stream.writeString(this.fileName);
        this.media.write(stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Object object = Serializer.readObject(TlFactory.TYPE_22, nativeByteBuffer);
        return (MessageTypeMarker)object;
    }

    @Override
    public int getSize() {
        // 12 is 4 base bytes plus the 8-byte `importId`. Unlike the other requests here, `peer` is
        // sized without a null check.
        int n = 12 + this.peer.getSize();
        // string length prefix plus padding to a multiple of 4 bytes
        int n2 = Utf8Utils.utf8Length(this.fileName);
        int n3 = n2 < 254 ? n2 + 1 : n2 + 4;
        int n4 = n3 & 3;
        n2 = n4 != 0 ? 4 - n4 : 0;
        n += n3 + n2;
        return n + this.media.getSize();
    }

    @Override
    public int getConstructorId() {
        return 713433234;
    }

    @Override
    public int hashCode() {
        int result = this.peer.hashCode();
        // Splits the long into halves and XORs them, matching `Long.hashCode`, before combining it
        // with `peer`.
        int n = (int)(this.importId ^ this.importId >>> 32);
        result = 31 * (result * 31 + n);
        result = (result + this.fileName.hashCode()) * 31;
        // `media` is the last term; every field used here must be non-null.
        return result + this.media.hashCode();
    }

    @Override
    public String toString() {
        Peer3 peer3 = this.peer;
        long l = this.importId;
        String string = this.fileName;
        InputMedia3 inputMedia3 = this.media;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UploadImportedMedia(peer=");
        stringBuilder.append(peer3);
        stringBuilder.append(", importId=");
        stringBuilder.append(l);
        stringBuilder.append(", fileName=");
        stringBuilder.append(string);
        stringBuilder.append(", media=");
        stringBuilder.append(inputMedia3);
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
        if (!(object instanceof UploadImportedMedia)) {
            return false;
        }
        object = (UploadImportedMedia)object;
        if (!Intrinsics.areEqual(this.peer, ((UploadImportedMedia)object).peer)) {
            return false;
        }
        if (this.importId != ((UploadImportedMedia)object).importId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, ((UploadImportedMedia)object).fileName)) {
            return false;
        }
        return Intrinsics.areEqual(this.media, ((UploadImportedMedia)object).media);
    }

    static {
        FACTORY = new ObjectFactory(10);
    }
}

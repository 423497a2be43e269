/*
 * Builds a request from an input object and an int hash, and decodes one of two reply shapes. The
 * body is the input object followed by the hash, so `getSize` adds 8 bytes (4 base plus the int)
 * to the object's own size. `parseResponse` dispatches on the leading constructor value. It
 * returns a shared not-modified instance or passes the buffer to `TypeReader.readBundle`, and it
 * throws on anything else.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.InputDialogPeer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetStickerSet
implements TlMethod {
    public static final TlObjectFactory FACTORY;
    public final InputDialogPeer stickerset;
    public final int hash;

    public GetStickerSet(InputDialogPeer inputDialogPeer, int n) {
        this.stickerset = inputDialogPeer;
        this.hash = n;
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        // The input object comes first and the int follows, matching the 8 bytes `getSize` adds.
        this.stickerset.write(tlStream);
        tlStream.writeInt32(this.hash);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws com.mimezo.tl2.UnknownConstructorException {
        // After this 4-byte read, one known value delegates the rest of the decoding to
        // `TypeReader.readBundle`. The other returns `StickerSetNotModified.INSTANCE` without
        // reading more. Any other value throws `UnknownConstructorException`.
        int constructor = nativeByteBuffer.readInt32(true);
        TlObject result;
        if (constructor != -1240849242) {
            if (constructor != -738646805) {
                throw new com.mimezo.tl2.UnknownConstructorException(constructor, new int[0]);
            }
            result = StickerSetNotModified.INSTANCE;
        } else {
            result = TypeReader.readBundle(nativeByteBuffer);
        }
        return result;
    }

    @Override
    public int getSize() {
        TlObject tlObject = this.stickerset;
        int n = tlObject != null ? tlObject.getSize() : 0;
        // A null `stickerset` counts as 0, so the size never drops below 8.
        return 8 + n;
    }

    @Override
    public int hashCode() {
        int n = this.stickerset.hashCode();
        // Requires a non-null `stickerset`. The int hash is added directly as the last term.
        return n * 31 + this.hash;
    }

    @Override
    public int getConstructorId() {
        return -928977804;
    }

    @Override
    public String toString() {
        InputDialogPeer inputDialogPeer = this.stickerset;
        int n = this.hash;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GetStickerSet(stickerset=");
        stringBuilder.append(inputDialogPeer);
        stringBuilder.append(", hash=");
        stringBuilder.append(n);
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
        if (!(object instanceof GetStickerSet)) {
            return false;
        }
        object = (GetStickerSet)object;
        if (!Intrinsics.areEqual(this.stickerset, ((GetStickerSet)object).stickerset)) {
            return false;
        }
        return this.hash == ((GetStickerSet)object).hash;
    }

    static {
        FACTORY = new TlObjectFactory(12);
    }
}

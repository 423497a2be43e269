/*
 * Encodes a request made of an input document and a second TL object, and decodes a reply that is
 * a single boolean object. writeBody writes sticker and then unfave, letting each object write
 * itself. getSize adds their reported sizes to the constructor id. parseResponse maps the leading
 * int of the reply to one of the two Bool singletons.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputDocument;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class FaveSticker implements TlMethod {
    public InputDocument sticker;
    /**
     * This is held as a TL object rather than a Java boolean, so it is serialized through its own
     * write, with its own encoding.
     */
    public ObjectBaseA unfave;
    public static final PacketFactory factory = new PacketFactory(18);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        this.sticker.write(stream);
        this.unfave.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1174420133;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FaveSticker)) return false;
        FaveSticker that = (FaveSticker) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sticker, that.sticker)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.unfave, that.unfave)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int temp = this.sticker.hashCode() * 31;
        return temp + this.unfave.hashCode();
    }

    @Override
    public final String toString() {
        return "FaveSticker(id=" + this.sticker + ", unfave=" + this.unfave + ")";
    }

    @Override
    public final int getSize() {
        TlObject obj = this.sticker;
        int stickerSize = obj != null ? obj.getSize() : 0;
        // The 4 bytes are the constructor id; the fields add nothing further because each nested
        // object reports its own full size.
        int subtotal = 4 + stickerSize;
        TlObject obj2 = this.unfave;
        int unfaveSize = obj2 != null ? obj2.getSize() : 0;
        return subtotal + unfaveSize;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Only two ids are accepted: -1720552011 yields BoolTrue and -1132882121 yields BoolFalse.
        // Any other value throws UnknownConstructorException with an empty int array.
        int ctor = stream.readInt32(true);
        if (ctor != -1720552011) {
            if (ctor != -1132882121) {
                throw new UnknownConstructorException(ctor, new int[0]);
            }
            return BoolFalse.INSTANCE;
        }
        return BoolTrue.INSTANCE;
    }
}

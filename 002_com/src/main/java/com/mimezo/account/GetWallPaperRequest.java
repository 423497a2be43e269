/*
 * Wraps a single wallpaper reference, typed InputFileLocation, as a request whose body is that
 * object's own encoding. getSize adds its size to a 4-byte word that writeBody does not produce.
 * parseResponse reads the reply through TlReader.triggerReader and casts it to
 * IdentifiableVariant. CONSTRUCTOR is the SchemaDeserializer with index 18.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.IdentifiableVariant;
import com.mimezo.schema.InputFileLocation;
import com.mimezo.schema.TlReader;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetWallPaperRequest implements TlMethod {
    public InputFileLocation wallpaper;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // wallpaper must be set before writing, because this path, unlike getSize, does not handle
        // null.
        this.wallpaper.write(stream);
    }

    @Override
    public int getConstructorId() {
        return -57811990;
    }

    @Override
    public int getSize() {
        // A null wallpaper contributes 0, so the size is then just 4. A 16-byte wallpaper gives
        // 20.
        InputFileLocation wallpaper = this.wallpaper;
        int size;
        if (wallpaper != null) {
            size = wallpaper.getSize();
        } else {
            size = 0;
        }
        return 4 + size;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetWallPaperRequest)) {
            return false;
        } else {
            GetWallPaperRequest other = (GetWallPaperRequest) obj;
            return Intrinsics.areEqual(this.wallpaper, other.wallpaper);
        }
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (IdentifiableVariant) Serializer.readObject(TlReader.triggerReader, stream);
    }

    @Override
    public int hashCode() {
        // Also requires a non-null wallpaper, while equals compares nulls without failing.
        return this.wallpaper.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("GetWallPaper(")).append("wallpaper=").append(this.wallpaper);
        builder.append(')');
        return builder.toString();
    }

    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(18);
}

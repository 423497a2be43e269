/*
 * Builds a request pairing a wallpaper reference with its settings and reads a boolean reply.
 * writeBody writes the wallpaper and then the settings, and getSize adds both parts' sizes to a
 * fixed 4 bytes. parseResponse accepts only the two boolean constants.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputFileLocation;
import com.mimezo.schema.WallPaperSettings;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class InstallWallPaper implements TlMethod {
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(22);
    public InputFileLocation wallpaper;
    public WallPaperSettings settings;

    @Override
    public final int getConstructorId() {
        return -18000023;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstallWallPaper)) {
            return false;
        }
        InstallWallPaper installWallPaper = (InstallWallPaper) o;
        if (!Intrinsics.areEqual(this.wallpaper, installWallPaper.wallpaper) || !Intrinsics.areEqual(this.settings, installWallPaper.settings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so wallpaper and settings must be non-null before hashing.
        return this.settings.hashCode() + (this.wallpaper.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InstallWallPaper(wallpaper=" + this.wallpaper + ", settings=" + this.settings + ")";
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.wallpaper;
        // A null field counts as 0 bytes here; writeBody still requires wallpaper to be set.
        int size = (tlObject != null ? tlObject.getSize() : 0) + 4;
        TlObject tlObject2 = this.settings;
        // Example: a 20-byte wallpaper and 16-byte settings give 4 + 20 + 16 = 40.
        return (tlObject2 != null ? tlObject2.getSize() : 0) + size;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        TlObject tlObject;
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        int readInt32 = nativeByteBuffer.readInt32(true);
        // Any other 32-bit value throws UnknownConstructorException carrying that value instead of
        // being treated as false.
        if (readInt32 != AbstractSerializedData.BOOL_TRUE) {
            if (readInt32 == AbstractSerializedData.BOOL_FALSE) {
                tlObject = BoolFalse.INSTANCE;
            } else {
                throw new UnknownConstructorException(readInt32, new int[0]);
            }
        } else {
            tlObject = BoolTrue.INSTANCE;
        }
        return tlObject;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // wallpaper goes first and settings second. getSize sums their sizes in any order, so only
        // this method fixes the layout.
        this.wallpaper.write(tlStream);
        Serializer.writeObject(this.settings, tlStream);
    }
}

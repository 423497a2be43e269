/*
 * Builds a request with three boolean options packed into one flags word, followed by a vector of
 * sticker set objects. The reply is a single Bool: parseResponse maps one constructor id to
 * BoolTrue.INSTANCE and another to BoolFalse.INSTANCE, and rejects any other id. The flags word is
 * written even when every option is false, which is why getSize counts a fixed 8 bytes before the
 * vector.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class ToggleStickerSets implements TlMethod {
    public static final TypeReader CREATOR = new TypeReader(28);
    public boolean uninstall;
    public boolean archive;
    public final boolean unarchive;
    public ArrayList stickerSets;
    
    /**
     * No argument is null-checked. stickerSets may be null for equals and getSize, but hashCode
     * calls stickerSets.hashCode().
     */
    public ToggleStickerSets(final boolean uninstall, final boolean archive, final boolean unarchive, final ArrayList stickerSets) {
        this.uninstall = uninstall;
        this.archive = archive;
        this.unarchive = unarchive;
        this.stickerSets = stickerSets;
    }
    
    @Override
    public final void writeBody(final AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        int n;
        if (this.uninstall) {
            n = 1;
        }
        else {
            n = 0;
        }
        int n2;
        if (this.archive) {
            n2 = 2;
        }
        else {
            n2 = 0;
        }
        int n3;
        if (this.unarchive) {
            n3 = 4;
        }
        else {
            n3 = 0;
        }
        // Each option has its own bit: uninstall 1, archive 2, unarchive 4. Example: uninstall and
        // unarchive set with archive clear give 1 | 0 | 4 = 5.
        tlStream.writeInt32(n | n2 | n3);
        // The vector uses the id 481674261, and each sticker set then writes itself in list order.
        final Iterator iterator = Serializer.writeVector(tlStream, 481674261, this.stickerSets);
        while (iterator.hasNext()) {
            ((TlObject)iterator.next()).write(tlStream);
        }
    }
    
    @Override
    public final int getConstructorId() {
        return -1257951254;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToggleStickerSets)) {
            return false;
        }
        final ToggleStickerSets toggleStickerSets = (ToggleStickerSets)o;
        if (this.uninstall != toggleStickerSets.uninstall) {
            return false;
        }
        if (this.archive != toggleStickerSets.archive) {
            return false;
        }
        if (this.unarchive != toggleStickerSets.unarchive) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.stickerSets, toggleStickerSets.stickerSets)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final TlObject parseResponse(final NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The id is read with readInt32(true). -1720552011 returns BoolTrue and -1132882121
        // returns BoolFalse. Any other value throws UnknownConstructorException with that value
        // and an empty array. Nothing past the id is read.
        final int d = nativeByteBuffer.readInt32(true);
        TlObject tlObject;
        if (d != -1720552011) {
            if (d != -1132882121) {
                throw new UnknownConstructorException(d, new int[0]);
            }
            tlObject = BoolFalse.INSTANCE;
        }
        else {
            tlObject = BoolTrue.INSTANCE;
        }
        return tlObject;
    }
    
    @Override
    public final int hashCode() {
        // Booleans hash as 1231 or 1237, as Boolean.hashCode does, and are folded with multiplier
        // 31 in field order before stickerSets is added.
        final int n = (((this.uninstall ? 1231 : 1237) * 31 + (this.archive ? 1231 : 1237)) * 31 + (this.unarchive ? 1231 : 1237)) * 31;
        return this.stickerSets.hashCode() + n;
    }
    
    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ToggleStickerSets(uninstall=");
        sb.append(this.uninstall);
        sb.append(", archive=");
        sb.append(this.archive);
        sb.append(", unarchive=");
        sb.append(this.unarchive);
        sb.append(", stickersets=");
        return ToStringAndHash.appendAndClose(sb, this.stickerSets, ')');
    }
    
    @Override
    public final int getSize() {
        // Example: two sets of 10 bytes each give 8 + 20 = 28 for the vector and 36 in total. The
        // leading 8 is the constructor id and the flags word, and a null list adds nothing.
        int size;
        if (this.stickerSets == null) {
            size = 0;
        }
        else {
            size = 8;
            for (final TlObject next : (Iterable<TlObject>)this.stickerSets) {
                size += next.getSize();
            }
        }
        return 8 + size;
    }
}

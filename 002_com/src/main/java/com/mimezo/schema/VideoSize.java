/*
 * Mutable TL value with a type string, width, height, a size int and an optional videoStartTs
 * double. writeBody first writes a flags int that is 1 only when videoStartTs is set. It then
 * writes type, width, height and size, and ends with the double only when that flag is on. getSize
 * applies the same presence rule. equals and hashCode cover all five fields, with a null
 * videoStartTs counted as part of the value.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class VideoSize implements TlSerializable, TlObject {

    public static final TlFactoryUpdates CREATOR = new TlFactoryUpdates(26);
    public int size;
    public String type;
    /**
     * Null means absent: the flags int is written as 0 and no double follows.
     */
    public Double videoStartTs;
    public int width;
    public int height;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasVideoStartTs = this.videoStartTs != null;
        // Presence is decided once and reused for the trailing double, so the flags int and the
        // written body agree.
        stream.writeInt32(hasVideoStartTs ? 1 : 0);
        stream.writeString(this.type);
        stream.writeInt32(this.width);
        stream.writeInt32(this.height);
        stream.writeInt32(this.size);
        if (hasVideoStartTs) {
            Double startTs = this.videoStartTs;
            Intrinsics.checkNotNull(startTs);
            stream.writeDouble(startTs.doubleValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return -567037804;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoSize)) {
            return false;
        }
        VideoSize videoSize = (VideoSize)other;
        if (!Intrinsics.areEqual(this.type, videoSize.type)) {
            return false;
        }
        if (this.width != videoSize.width) {
            return false;
        }
        if (this.height != videoSize.height) {
            return false;
        }
        if (this.size != videoSize.size) {
            return false;
        }
        return Intrinsics.areEqual(this.videoStartTs, videoSize.videoStartTs);
    }

    @Override
    public final int hashCode() {
        int prime = 31;
        int hash = (((this.type.hashCode() * 31 + this.width) * prime + this.height) * prime + this.size) * prime;
        Double startTs = this.videoStartTs;
        // A null videoStartTs contributes 0, in line with equals treating two nulls as equal.
        int startTsHash = startTs == null ? 0 : startTs.hashCode();
        return hash + startTsHash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        String type = this.type;
        int width = this.width;
        int height = this.height;
        int size = this.size;
        Double startTs = this.videoStartTs;
        StringBuilder stringBuilder = new StringBuilder("VideoSize(type=");
        stringBuilder.append(type);
        stringBuilder.append(", w=");
        stringBuilder.append(width);
        stringBuilder.append(", h=");
        stringBuilder.append(height);
        stringBuilder.append(", size=");
        stringBuilder.append(size);
        stringBuilder.append(", videoStartTs=");
        stringBuilder.append(startTs);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final int getSize() {
        // The double costs 8 bytes only when present. Beyond the string, writeBody writes four
        // int32s, which is 16 bytes.
        int optionalSize = this.videoStartTs == null ? 0 : 8;
        int fixedSize = 8 + optionalSize;
        // length prefix plus padding to a multiple of 4 bytes
        int length = Utf8Utils.utf8Length(this.type);
        // From 254 bytes up the prefix is 4 bytes. For example, 254 becomes 258, remainder 2, so
        // the padding is 2.
        int encodedLength = length < 254 ? length + 1 : length + 4;
        int remainder = encodedLength & 3;
        int padding = remainder != 0 ? 4 - remainder : 0;
        // Worked example: type "x" is 1 byte, 2 with its prefix, padded by 2. With no
        // videoStartTs, fixedSize is 8, so the values passed are 2, 2, 8 and 12.
        return Serializer.addSizes(encodedLength, padding, fixedSize, 12);
    }
}

/*
 * Holds an uploaded photo as media input: a required file plus an optional stickers list and an
 * optional ttlSeconds, written in a flags-prefixed binary layout. writeBody sets one flags bit for
 * each optional field that is non-null. It then writes the file, the stickers vector and the ttl
 * in that order, skipping any that are absent. getSize makes the same presence choices, so its
 * count matches what write produces. The fields are public and mutable, so equals and hashCode
 * follow their current values.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class InputMediaUploadedPhoto implements InputMedia {

    public static final TlObjectFactory2 CREATOR = new TlObjectFactory2(17);

    public ValueSetter file;

    public ArrayList stickers;

    public Integer ttlSeconds;

    /**
     * file is checked for null here. stickers and ttlSeconds may be null, and a null value marks
     * that field as absent in the flags word.
     */
    public InputMediaUploadedPhoto(ValueSetter file, ArrayList stickers, Integer ttlSeconds) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.stickers = stickers;
        this.ttlSeconds = ttlSeconds;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean stickersPresent = stickers != null;
        boolean ttlSecondsPresent = ttlSeconds != null;
        // flags: one bit per optional field that is present
        stream.writeInt32((stickersPresent ? 1 : 0) | (ttlSecondsPresent ? 2 : 0));
        file.write(stream);
        if (stickersPresent) {
            // Every sticker element must be a TlObject, and each one is written with its own write
            // method.
            Iterator iterator = Serializer.vectorIterator(stickers, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
        if (ttlSecondsPresent) {
            Serializer.writeIntValue(ttlSeconds, stream);
        }
    }

    public ArrayList getStickers() {
        return stickers;
    }

    @Override
    public int getConstructorId() {
        return 505969924;
    }

    /**
     * EmptyInputFile.INSTANCE fills the required file so the null check passes. With both
     * optionals null, the flags word is 0.
     */
    public InputMediaUploadedPhoto() {
        this(EmptyInputFile.INSTANCE, null, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputMediaUploadedPhoto)) {
            return false;
        }
        InputMediaUploadedPhoto that = (InputMediaUploadedPhoto) other;
        if (!Intrinsics.areEqual(file, that.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(stickers, that.stickers)) {
            return false;
        }
        return Intrinsics.areEqual(ttlSeconds, that.ttlSeconds);
    }

    public void setStickers(ArrayList arrayList) {
        this.stickers = arrayList;
    }

    public void setTtlSeconds(Integer ttlSeconds) {
        this.ttlSeconds = ttlSeconds;
    }

    public int hashCode() {
        return ((((file.hashCode() * 31)
                + (stickers == null ? 0 : stickers.hashCode())) * 31)
                + (ttlSeconds == null ? 0 : ttlSeconds.hashCode()));
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("InputMediaUploadedPhoto(file=").append(file).append(", stickers=").append(stickers).append(", ttlSeconds=");
        return ToStringHelper.appendObject(sb, ttlSeconds, ')');
    }

    @Override
    public int getSize() {
        // Example: two 12-byte stickers, ttlSeconds set and a 20-byte file give 8 + (8 + 24) + 4 +
        // 20 = 64. The base 8 is the flags word plus 4 bytes counted beyond writeBody's output, as
        // in InputNotifyChats, whose empty body has size 4.
        int stickersSize = 0;
        if (stickers != null) {
            stickersSize = 8;
            for (TlObject stickersItem : (Iterable<TlObject>) stickers) {
                stickersSize += stickersItem.getSize();
            }
        }
        int size = 8 + stickersSize + (ttlSeconds == null ? 0 : 4);
        TlObject fileObject = file;
        return (fileObject == null ? 0 : fileObject.getSize()) + size;
    }
}

/*
 * Photo media with two optional parts, a photo object and a TTL, either of which may be null.
 * writeBody builds a flags word from which parts are present, writes it, then writes only the
 * present parts in bit order. getSize applies the same rule, so its count matches the bytes
 * written. equals, hashCode and toString all handle null parts.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;

public final class MessageMediaPhoto implements MessageTypeMarker, TlMessageMedia {
    public static final TlObjectReader FACTORY = new TlObjectReader(20);
    public Identifiable3 photo;
    public Integer ttlSeconds;

    public MessageMediaPhoto(Identifiable3 tlPhoto, Integer ttlSeconds) {
        this.photo = tlPhoto;
        this.ttlSeconds = ttlSeconds;
    }

    public MessageMediaPhoto() {
        // With both parts absent the flags are 0, and only the flags word follows the constructor
        // id.
        this(null, null);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 0: photo present, bit 2: ttlSeconds present
        int flags = (photo != null ? 1 : 0) | (ttlSeconds != null ? 4 : 0);
        // The flags word goes out even when it is 0, so every instance carries at least these 4
        // body bytes.
        stream.writeInt32(flags);
        if ((flags & 1) != 0) {
            TlObject tlObject = photo;
            Intrinsics.checkNotNull(tlObject);
            // The photo is written with its own constructor id, ahead of the TTL.
            tlObject.write(stream);
        }
        if ((flags & 4) != 0) {
            // This branch runs only when ttlSeconds is non-null, so the boxed value is never null
            // here.
            Serializer.writeInteger(ttlSeconds, stream);
        }
    }

    public final Identifiable3 getPhoto() {
        return photo;
    }

    @Override
    public int getConstructorId() {
        return 1766936791;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageMediaPhoto)) return false;
        MessageMediaPhoto other2 = (MessageMediaPhoto) other;
        return Intrinsics.areEqual(photo, other2.photo) &&
                Intrinsics.areEqual(ttlSeconds, other2.ttlSeconds);
    }

    public final Integer getTtlSeconds() {
        return this.ttlSeconds;
    }

    /**
     * Accepts only PhotoItem, which is narrower than the Identifiable3 field type. Passing null
     * drops the photo and clears flag bit 0 on the next write.
     */
    public final void setPhoto(PhotoItem tlPhoto) {
        this.photo = tlPhoto;
    }

    @Override
    public int hashCode() {
        int result = this.photo == null ? 0 : this.photo.hashCode();
        int result2 = result * 31;
        Integer num = this.ttlSeconds;
        return ((num != null ? num.hashCode() : 0) + result2);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);}

    @Override
    public String toString() {
        return ToStringHelper.appendIntegerAndClose(new StringBuilder("MessageMediaPhoto(photo=").append(photo).append(", ttlSeconds="), this.ttlSeconds, ')');
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.photo;
        int size = (tlObject != null ? tlObject.getSize() : 0) + 8;
        // Example: a photo with a null TTL gives flags 1 and a size of photo size + 8; adding a
        // TTL sets bit 2 and adds 4 more.
        return size + (this.ttlSeconds != null ? 4 : 0);
    }
}

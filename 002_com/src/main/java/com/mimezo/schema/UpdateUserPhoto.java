/*
 * Reports a change to a user's photo: an int64 user id, an int32 date, a photo object and a
 * previous value. writeBody writes both objects after the two numbers, and getSize adds their own
 * sizes to a fixed part. photo and previous are used without null checks when writing, sizing,
 * comparing and hashing, so both must be set first.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateUserPhoto implements Update2 {
    public static final TlObjectFactory3 CONSTRUCTOR = new TlObjectFactory3(10);

    public long userId;
    public int date;
    public UpdateBase photo;
    /**
     * Declared as Object but cast to TlObject for writing and sizing, so it must hold a TlObject.
     */
    public Object previous;

    @Override
    public int getConstructorId() {
        return -232290676;
    }

    @Override
    public void writeBody(final AbstractSerializedData tl) {
        Intrinsics.checkNotNullParameter(tl, "stream");
        tl.writeInt64(this.userId);
        tl.writeInt32(this.date);
        // photo goes out before previous, and getSize counts the two in the same way.
        this.photo.write(tl);
        ((TlObject)this.previous).write(tl);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateUserPhoto)) {
            return false;
        }
        final UpdateUserPhoto updateUserPhoto = (UpdateUserPhoto)o;
        return this.userId == updateUserPhoto.userId && this.date == updateUserPhoto.date && this.photo.equals(updateUserPhoto.photo) && this.previous.equals(updateUserPhoto.previous);
    }

    @Override
    public int hashCode() {
        return (this.photo.hashCode() + (Long.hashCode(this.userId) * 31 + Integer.hashCode(this.date)) * 31) * 31 + this.previous.hashCode();
    }

    @Override
    public void write(final AbstractSerializedData tl) {
        Serializer.writeObject(this, tl);
    }

    @Override
    public String toString() {
        return Serializer.appendObjectAndClose(new StringBuilder("UpdateUserPhoto(userId=").append(this.userId).append(", date=").append(this.date)
                .append(", photo=").append(this.photo).append(", previous="), this.previous, ')');
    }

    @Override
    public int getSize() {
        // 16 = 8 for userId, 4 for date and 4 bytes that are not part of the body. Example: a
        // 24-byte photo and a 12-byte previous give 52.
        return 16 + this.photo.getSize() + ((TlObject)this.previous).getSize();
    }
}

/*
 * Serializes a user-info record (message, entity list, author and an int32 date) in that order,
 * with getSize predicting the byte count. equals, hashCode and toString cover the same four
 * fields. message and entities are dereferenced directly in hashCode and getSize, so they must be
 * non-null before those calls.
 */
package com.mimezo.api;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

import java.util.ArrayList;
import java.util.Iterator;

public final class UserInfoItem implements TlPayload {

    public static final TypeFactory CREATOR = new TypeFactory(3);
    public String author;
    public int date;
    /**
     * Raw list; its elements are cast to TlObject during writing and sizing.
     */
    public ArrayList entities;
    public String message;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The byte order is message, entities, author, date, and getSize counts the same parts.
        tlStream.writeString(this.message);
        Iterator vector = Serializer.writeVector(tlStream, 481674261, this.entities);
        while (vector.hasNext()) {
            ((TlObject) vector.next()).write(tlStream);
        }
        tlStream.writeString(this.author);
        tlStream.writeInt32(this.date);
    }

    @Override
    public final int getConstructorId() {
        return 32192344;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfoItem)) {
            return false;
        }
        UserInfoItem userInfoItem = (UserInfoItem) obj;
        return Intrinsics.areEqual(this.message, userInfoItem.message) && Intrinsics.areEqual(this.entities, userInfoItem.entities) && Intrinsics.areEqual(this.author, userInfoItem.author) && this.date == userInfoItem.date;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.message.hashCode() * 31;
        // Folds message, entities and author with multiplier 31 in the order equals compares them,
        // then adds date last.
        return Serializer.hashString(ToStringAndHash.addHash(this.entities, hashCode, 31), 31, this.author) + this.date;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("UserInfoItem(message=").append(this.message).append(", entities=")
                .append(this.entities).append(", author=").append(this.author).append(", date="), this.date, ')');
    }

    @Override
    public final int getSize() {
        // A 20-byte message takes a 1-byte prefix to reach 21, remainder 1, padded to 24. The 4
        // added on the next line is one of two 4-byte terms that together cover the date int32 and
        // the 4 bytes beyond the body.
        int calculateUtf8Length = Utf8Utils.utf8Length(this.message);
        int i = calculateUtf8Length < 254 ? calculateUtf8Length + 1 : calculateUtf8Length + 4;
        int i2 = i & 3;
        int i3 = i + (i2 == 0 ? 0 : 4 - i2) + 4;
        // The entity list costs 8 bytes before its elements, plus each element's getSize.
        int i4 = 8;
        for (TlObject tlObject : (ArrayList<TlObject>) this.entities) {
            i4 += tlObject.getSize();
        }
        int i5 = i3 + i4;
        int calculateUtf8Length2 = Utf8Utils.utf8Length(this.author);
        int i6 = calculateUtf8Length2 < 254 ? calculateUtf8Length2 + 1 : calculateUtf8Length2 + 4;
        int i7 = i6 & 3;
        // The author's prefixed length, its padding, the running total and a final 4 are all
        // passed to Serializer.sumSizes.
        return Serializer.sumSizes(i6, i7 == 0 ? 0 : 4 - i7, i5, 4);
    }
}

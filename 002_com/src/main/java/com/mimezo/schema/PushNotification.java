/*
 * Serializes a push-notification record into a binary stream and reports its encoded size before
 * writing. writeBody first emits a 32-bit flags word whose bits 1, 2 and 4 mark whether badge,
 * userId and sound are present. It then writes badge, the locArgs string vector, locKey, userId,
 * custom and sound in that order, skipping absent optionals. getSize must follow the same layout
 * field for field, so a change to one needs the same change to the other. equals, hashCode and
 * toString all cover the same six fields in that same order.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class PushNotification implements TlSerializable, TlObject {
    public String sound;
    public PushBody custom;
    public Integer userId;
    public Integer badge;
    public PushKind locKey;
    public ArrayList locArgs;
    public static final ConstructorDescriptorE FACTORY = new ConstructorDescriptorE(17);

    @Override
    public int getConstructorId() {
        return -767265312;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Integer num = this.badge;
        boolean z = num != null;
        Integer num2 = this.userId;
        boolean z2 = num2 != null;
        String str = this.sound;
        // Flags example: badge set, userId null and sound set give 1 | 4 = 5; a reader depends on
        // these bits to know which optional fields follow.
        stream.writeInt32((z ? 1 : 0) | (z2 ? 2 : 0) | (str != null ? 4 : 0));
        if (z) {
            Serializer.writeOptionalInt(num, stream);
        }
        // locArgs must be non-null here, as it must be in getSize and hashCode; each element is
        // cast to String and written as a string.
        Iterator it = Serializer.writeVectorHeader(stream, 481674261, this.locArgs);
        while (it.hasNext()) {
            stream.writeString((String) it.next());
        }
        // locKey is dereferenced directly, so it must be non-null; custom, by contrast, goes
        // through Serializer.writeObject.
        this.locKey.write(stream);
        if (z2) {
            Serializer.writeOptionalInt(num2, stream);
        }
        Serializer.writeObject(this.custom, stream);
        if (str != null) {
            Intrinsics.checkNotNull(str);
            stream.writeString(str);
        }
    }

    @Override
    public int getSize() {
        String str = this.sound;
        // The base 8 is the flags word plus 4 bytes that writeBody does not write itself; each
        // present Integer adds 4.
        int i = 8 + (this.badge == null ? 0 : 4) + (this.userId == null ? 0 : 4);
        int iUtf8Length;
        if (str == null) {
            iUtf8Length = 0;
        } else {
            // length prefix of 1 or 4 bytes, then padding to a multiple of 4
            iUtf8Length = Utf8Utils.utf8Length(str);
            int i2 = iUtf8Length < 254 ? iUtf8Length + 1 : iUtf8Length + 4;
            int i3 = i2 & 3;
            // Example: a 5-byte sound becomes 6 with its 1-byte prefix, 6 & 3 = 2, so 2 padding
            // bytes make 8; a 300-byte sound becomes 304, which needs no padding.
            iUtf8Length = i2 + (i3 == 0 ? 0 : 4 - i3);
        }
        int size = i + iUtf8Length;
        Iterator it = this.locArgs.iterator();
        // Starts at 8 for the vector header before any element, so an empty locArgs still costs 8
        // bytes.
        int size2 = 8;
        while (it.hasNext()) {
            String str2 = (String) it.next();
            int iUtf8Length2;
            // A null element counts 0 bytes here.
            if (str2 == null) {
                iUtf8Length2 = 0;
            } else {
                iUtf8Length2 = Utf8Utils.utf8Length(str2);
                int i4 = iUtf8Length2 < 254 ? iUtf8Length2 + 1 : iUtf8Length2 + 4;
                int i5 = i4 & 3;
                iUtf8Length2 = i4 + (i5 == 0 ? 0 : 4 - i5);
            }
            size2 += iUtf8Length2;
        }
        // custom and locKey must be non-null, or this throws NullPointerException.
        return this.custom.getSize() + this.locKey.getSize() + size + size2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushNotification)) {
            return false;
        }
        PushNotification pushNotification = (PushNotification) other;
        return Intrinsics.areEqual(this.badge, pushNotification.badge) && Intrinsics.areEqual(this.locArgs, pushNotification.locArgs) && Intrinsics.areEqual(this.locKey, pushNotification.locKey) && Intrinsics.areEqual(this.userId, pushNotification.userId) && Intrinsics.areEqual(this.custom, pushNotification.custom) && Intrinsics.areEqual(this.sound, pushNotification.sound);
    }

    @Override
    public int hashCode() {
        // Mixes the fields with multiplier 31 in the order equals compares them; a null badge,
        // userId or sound contributes 0.
        Integer num = this.badge;
        int i = (num == null ? 0 : num.hashCode()) * 31;
        int i1 = (this.locKey.hashCode() + com.mimezo.schema.ToStringAndHash.addHash(this.locArgs, i, 31)) * 31;
        Integer num2 = this.userId;
        int i2 = (i1 + (num2 == null ? 0 : num2.hashCode())) * 31;
        int iHashCode = (this.custom.hashCode() + i2) * 31;
        String str = this.sound;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return Serializer.appendField(new StringBuilder("PushNotification(badge=").append(this.badge).append(", locArgs=").append(this.locArgs).append(", locKey=").append(this.locKey).append(", userId=").append(this.userId).append(", custom=").append(this.custom).append(", sound="), this.sound, ')');
    }
}

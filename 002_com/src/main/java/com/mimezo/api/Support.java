/*
 * Holds a phone number string together with an embedded user object and serializes them one after
 * the other. getSize adds the string's padded length, 4 more bytes and whatever the user reports.
 * It stays accurate only while user.getSize matches what user.write emits.
 */
package com.mimezo.api;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.Identifiable6;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class Support implements TlSerializable, TlObject {

    public static final SchemaFactory constructorId = new SchemaFactory(27);
    public String phoneNumber;
    public Identifiable6 user;

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        // TL string: length prefix, bytes and padding to a multiple of 4
        int byteCount = Utf8Utils.utf8Length(this.phoneNumber);
        // For example, a 12-byte number becomes 13 with its one-byte prefix, pads to 16, and with
        // the extra 4 gives 20 before the user's size is added.
        if (byteCount < 254) {
            byteCount++;
        } else {
            byteCount += 4;
        }
        int i = byteCount & 3;
        int size = byteCount + (i == 0 ? 0 : 4 - i) + 4;
        return this.user.getSize() + size;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        stream.writeString(this.phoneNumber);
        // The user writes its own full encoding right after the string, in the order that getSize
        // counts them.
        this.user.write(stream);
    }

    @Override
    public int getConstructorId() {
        return 398898678;
    }

    @Override
    public int hashCode() {
        return this.user.hashCode() + (this.phoneNumber.hashCode() * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Support)
                && Intrinsics.areEqual(this.phoneNumber, ((Support) obj).phoneNumber)
                && Intrinsics.areEqual(this.user, ((Support) obj).user);
    }

    @Override
    public String toString() {
        return "Support(phoneNumber=" + this.phoneNumber + ", user=" + this.user + ")";
    }
}

/*
 * A contact entry that pairs a 64-bit user id with a nested mutual-status object. writeBody emits
 * the user id and then the mutual object's own serialization. getSize adds that object's size to
 * 12 bytes, which cover the constructor id and the user id.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class Contact implements TlSerializable, TlObject {
    public static final TypedObjectFactory CODEC = new TypedObjectFactory(12);
    public ObjectBaseA mutual;
    public long userId;

    public Contact() {
        this.userId = 0L;
        // The no-argument constructor gives mutual a shared placeholder object, so writeBody and
        // hashCode, which call methods on it directly, work on a fresh instance.
        this.mutual = NullValueType.INSTANCE;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override
    public final int getSize() {
        TlObject mutual = this.mutual;
        int size;
        if (mutual != null) {
            size = mutual.getSize();
        } else {
            size = 0;
        }
        return size + 12;
    }

    @Override
    public final int getConstructorId() {
        return 341499403;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt64(this.userId);
        // Order matters: the user id comes first, then the mutual object.
        this.mutual.write(tlStream);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) o;
        if (this.userId != other.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mutual, other.mutual)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long userId = this.userId;
        // Multiplies the folded user id by 31 and adds the mutual hash; mutual must be non-null
        // here, whereas equals accepts null.
        return this.mutual.hashCode() + (int) (userId ^ userId >>> 32) * 31;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final String toString() {
        return "Contact(userId=" + this.userId + ", mutual=" + this.mutual + ")";
    }

    // Leaves both fields at their Java defaults.
    public Contact(int ignored) {}
}

/*
 * Represents an online status holding a single immutable expires value, written as one 32-bit
 * integer, with equality, hashing and text based on that value.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class UserStatusOnline implements UpdateBase2, UserStatus {
    public static final TlObjectFactory3 CREATOR = new TlObjectFactory3(25);
    public final int expires;

    /**
     * expires is final and set only here, so an instance's value never changes.
     */
    public UserStatusOnline(int expires) {
        this.expires = expires;
    }

    @Override public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }
    @Override public final int getSize() {
        int _size = 0;
        // 4 bytes for expires plus 4 that lie outside the body.
        _size += 8;
        return _size;
    }
    @Override public final void writeBody(AbstractSerializedData stream) {
        stream.writeInt32(expires);
    }

    @Override public final int getConstructorId() { return -306628279; }
    @Override public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof UserStatusOnline)) { return false; }
        UserStatusOnline _i_expires = this;
        UserStatusOnline _i_expires2 = (UserStatusOnline) o;
        if (_i_expires.expires != _i_expires2.expires) { return false; }
        return true;
    }
    @Override public final int hashCode() {
        // Integer.hashCode returns the value itself, so equal expires values hash alike; for
        // example, 100 hashes to 100.
        return Integer.hashCode(expires);
    }
    @Override public final String toString() {
        return ToStringHelper.finishInt(new StringBuilder("UserStatusOnline(expires="), expires, ')');
    }
}

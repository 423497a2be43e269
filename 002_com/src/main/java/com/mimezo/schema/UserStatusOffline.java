/*
 * An immutable status holding a single int wasOnline, written as one int32. Equality and hashing
 * use that value alone.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class UserStatusOffline implements UpdateBase2, UserStatus {
    public static final TlObjectFactory3 FACTORY = new TlObjectFactory3(24);
    /**
     * Set once in the constructor, so equals and hashCode results stay fixed for the object's
     * lifetime.
     */
    public final int wasOnline;

    public UserStatusOffline(int wasOnline) {
        super();
        this.wasOnline = wasOnline;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.wasOnline);
    }

    @Override
    public final int getConstructorId() {
        return 9203775;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UserStatusOffline)) {
            return false;
        }
        return this.wasOnline == ((UserStatusOffline)other).wasOnline;
    }

    @Override
    public final int hashCode() {
        // The int is its own hash, the same as Integer.hashCode.
        return this.wasOnline;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.finish(new StringBuilder("UserStatusOffline(wasOnline="), this.wasOnline, ')');
    }

    @Override
    public final int getSize() {
        // 4 for wasOnline plus 4 matching the int constructor ID.
        return 8;
    }
}

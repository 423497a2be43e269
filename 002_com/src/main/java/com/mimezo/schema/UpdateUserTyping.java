/*
 * Pairs an int64 user id with an action object, written as the id followed by the action's own
 * serialization. equals and hashCode cover both fields, and getSize adds the action's size to a
 * fixed 12 bytes.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateUserTyping implements Update2 {
    public static final TlObjectFactory3 FACTORY = new TlObjectFactory3(13);
    public long userId;
    public TypeMarkerAlt action;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.userId);
        // action is written through its own write without a null check, so it must be set before
        // serializing.
        this.action.write(stream);
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override
    public final int getConstructorId() {
        return -1071741569;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UpdateUserTyping)) {
            return false;
        }
        if(this.userId != ((UpdateUserTyping)other).userId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.action, ((UpdateUserTyping)other).action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long userId = this.userId;
        // The Long.hashCode form of userId times 31, plus the action's hash.
        return this.action.hashCode() + ((int)(userId ^ userId >>> 32)) * 0x1F;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "UpdateUserTyping(userId=" + this.userId + ", action=" + this.action + ")";
    }

    @Override
    public final int getSize() {
        TlObject action = this.action;
        int actionSize = action != null ? action.getSize() : 0;
        // 12 is the 8-byte userId plus 4 matching the int constructor ID; a null action counts as
        // 0 here.
        return actionSize + 12;
    }
}

/*
 * Holds a list of user ids and writes them as a vector of 64-bit values, begun through
 * Serializer.beginVector with the id 0x1cb5c415. getSize counts 8 bytes of vector header and 8 per
 * user, plus 4 fixed bytes; a null list counts only those 4. equals compares the lists element by
 * element.
 */
package com.mimezo.schema;

import java.util.ArrayList;
import java.util.Iterator;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class PrivacyValueAllowUsers implements PrivacyRule {
    public static final ObjectFactory2 FACTORY = new ObjectFactory2(12);
    public ArrayList<Long> users;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // beginVector gets the list and returns the iterator used here; each element is read as a
        // Number and widened to long before it is written.
        for (Iterator iter = Serializer.beginVector(stream, 0x1cb5c415, users); iter.hasNext(); ) {
            long userId = ((Number) iter.next()).longValue();
            stream.writeInt64(userId);
        }
    }

    @Override
    public String toString() {
        return com.mimezo.schema.ToStringAndHash.appendAndClose(new StringBuilder("PrivacyValueAllowUsers(users="), users, ')');
    }

    @Override
    public int getSize() {
        int dataSize = 0;
        if (users != null) {
            // Vector constructor and count, then one long per user
            dataSize = 8;
            for (final long user : users) {
                // Example: three users give 8 + 3 * 8 = 32, so getSize returns 36.
                dataSize += 8;
            }
        }
        return dataSize + 4;
    }

    @Override
    public int getConstructorId() {
        return -1198497870;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PrivacyValueAllowUsers)) {
            return false;
        }
        // areEqual treats two null lists as equal and otherwise uses ArrayList.equals, which
        // compares elements in order.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(users, ((PrivacyValueAllowUsers) other).users)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return users.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}

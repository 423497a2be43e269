/*
 * Wraps a list of user objects as a privacy value. writeBody writes a vector header for the users
 * and then each element's own write output. getSize mirrors this: 4 bytes for the constructor id,
 * 8 for the header, and each element's getSize.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class InputPrivacyValueDisallowUsers implements InputPrivacyValue {

    public static final SchemaDeserializer DESERIALIZER = new SchemaDeserializer(15);
    /**
     * Raw list whose entries must all be TlObject, because writeBody and getSize cast every entry.
     */
    public ArrayList users;

    @Override
    public int getConstructorId() {
        return static_CONSTRUCTOR_ID;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // writeVectorHeader takes the list and returns its iterator, so the elements are written
        // straight after the header.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.users);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    public static final int static_CONSTRUCTOR_ID = -1877932953;


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputPrivacyValueDisallowUsers)) return false;
        InputPrivacyValueDisallowUsers o = (InputPrivacyValueDisallowUsers) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.users, o.users)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.users.hashCode();
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.appendClosing(new StringBuilder().append("InputPrivacyValueDisallowUsers(users="), this.users, ')');
    }

    @Override
    public int getSize() {
        int s = 4;
        ArrayList list = this.users;
        // A null list counts only the 4 constructor bytes. For example, two users of 12 bytes each
        // give 4 + 8 + 24 = 36.
        if (list != null) {
            // vector id and count
            s += 8;
            for (Object obj : list) {
                s += ((TlObject) obj).getSize();
            }
        }
        return s;
    }
}

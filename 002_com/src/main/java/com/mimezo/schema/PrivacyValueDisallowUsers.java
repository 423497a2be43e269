/*
 * Carries a list of user ids and encodes it as a vector: writeBody writes the header through
 * Serializer.writeVectorHeader and then each element as a 64-bit long. getSize counts that same
 * layout, equals compares the lists null-safely, and hashCode and toString also read the list.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;
import java.util.Iterator;

public final class PrivacyValueDisallowUsers implements TypedObject2 {
    public static final ConstructorDescriptorE READER = new ConstructorDescriptorE(14);
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator it = Serializer.writeVectorHeader(stream, 481674261, this.users);
        while (it.hasNext()) {
            // Elements must be Number instances; an element of any other type fails this cast.
            stream.writeInt64(((Number) it.next()).longValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return -463335103;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacyValueDisallowUsers)) {
            return false;
        }
        PrivacyValueDisallowUsers privacyvaluedisallowusers = (PrivacyValueDisallowUsers) obj;
        if (!Intrinsics.areEqual(this.users, privacyvaluedisallowusers.users)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // users must be non-null here, unlike in equals, which compares null lists safely.
        return this.users.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ArrayToString.appendListAndClose(new StringBuilder("PrivacyValueDisallowUsers(users="), this.users, ')');
    }

    @Override
    public final int getSize() {
        int i;
        if (this.users == null) {
            i = 0;
        } else {
            i = 8;
            for (Object user : this.users) {
                // each user id takes eight bytes
                i += 8;
            }
        }
        // A null list counts only the base four bytes; otherwise it adds 8 for the vector start
        // plus 8 per id, so three ids give 4 + 8 + 24 = 36.
        return 4 + i;
    }
}

/*
 * Holds a reply that pairs one photo object with a vector of user objects. writeBody writes the
 * photo, then the users vector, and getSize adds up the same parts plus 4 bytes.
 * UpdateProfilePhoto and UploadProfilePhoto both decode their replies through this class's
 * CREATOR.
 */
package com.mimezo.kj;

import com.mimezo.folders.StatsObjectFactory;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Identifiable3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class Photo implements TlSerializable, TlObject {
    public static final StatsObjectFactory CREATOR = new StatsObjectFactory(9);

    /**
     * writeBody and hashCode dereference this field directly, while getSize counts a null one as 0
     * bytes.
     */
    public Identifiable3 photo;

    /**
     * Each entry is cast to TlObject on write. A null list is skipped by getSize but dereferenced
     * by hashCode.
     */
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.photo.write(stream);
        // The users vector follows the photo, so a reader must take the photo first.
        Iterator it = Serializer.writeVector(stream, 481674261, this.users);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 539045032;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Photo)) {
            return false;
        }
        Photo photo = (Photo) obj;
        if (!Intrinsics.areEqual(this.photo, photo.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, photo.users)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This equals photo.hashCode() * 31 + users.hashCode(), the usual two-field 31
        // combination.
        return this.users.hashCode() + (this.photo.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Photo(photo=");
        sb.append(this.photo);
        sb.append(", users=");
        return ToStringAndHash.appendList(sb, this.users, ')');
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.photo;
        int size = 0;
        int size2 = tlObject != null ? tlObject.getSize() : 0;
        Iterable<TlObject> iterable = this.users;
        if (iterable != null) {
            // vector header: constructor id and count
            size = 8;
            for (TlObject tlObject2 : iterable) {
                size += tlObject2.getSize();
            }
        }
        // A 20-byte photo with two 12-byte users gives 20 + 4 + (8 + 24) = 56.
        return size2 + 4 + size;
    }
}

/*
 * Holds the partial-list reply shape. It writes a total count as int32, then a photos vector, then
 * a users vector. Its constructor id is the one GetUserPhotos.parseResponse sends to
 * StatsObjectFactory.readGraphsAndLists. There is no constructor that fills the lists, so both
 * must be assigned before writeBody or hashCode runs, while getSize treats a null list as absent.
 */
package com.mimezo.kj;

import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotosSlice implements PhotosBundle {
    public static final StatsObjectFactory CREATOR = new StatsObjectFactory(11);

    /**
     * count is stored and written as given. Nothing ties it to photos.size(), and it takes part in
     * equals and hashCode.
     */
    public int count;
    public ArrayList photos;

    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // count goes first, ahead of both vectors, matching the field order in equals and
        // toString.
        stream.writeInt32(this.count);
        Iterator it = Serializer.writeVector(stream, 481674261, this.photos);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
        Iterator it2 = Serializer.writeVector(stream, 481674261, this.users);
        while (it2.hasNext()) {
            ((TlObject) it2.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 352657236;
    }

    @Override
    public final ArrayList getUsers() {
        return this.users;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotosSlice)) {
            return false;
        }
        PhotosSlice photosSlice = (PhotosSlice) obj;
        if (this.count != photosSlice.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, photosSlice.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, photosSlice.users)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // ToStringAndHash.addHash takes the photos list, with count * 31 as the seed and 31 as the
        // multiplier. The users hash is added to the result.
        return this.users.hashCode() + ToStringAndHash.addHash(this.photos, this.count * 31, 31);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhotosSlice(count=");
        sb.append(this.count);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", users=");
        return ToStringAndHash.appendList(sb, this.users, ')');
    }

    @Override
    public final int getSize() {
        Iterable<TlObject> iterable = this.photos;
        int size = 0;
        if (iterable != null) {
            // vector header: constructor id and count
            size = 8;
            for (TlObject tlObject : iterable) {
                size += tlObject.getSize();
            }
        }
        // The extra 8 bytes are count (4) plus the same 4 extra bytes that PhotosItem adds.
        int size2 = size + 8;
        Iterable<TlObject> iterable2 = this.users;
        int size3 = 0;
        if (iterable2 != null) {
            size3 = 8;
            for (TlObject tlObject2 : iterable2) {
                size3 += tlObject2.getSize();
            }
        }
        // One 16-byte photo with users unset gives (8 + 16) + 8 + 0 = 32.
        return size2 + size3;
    }

    @Override
    public final ArrayList getPhotos() {
        return this.photos;
    }
}

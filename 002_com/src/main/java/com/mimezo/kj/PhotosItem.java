/*
 * Holds the complete-list reply shape, with a photos vector followed by a users vector. Its
 * constructor id is the one GetUserPhotos.parseResponse sends to
 * StatsObjectFactory.readCountedStats. The no-argument constructor starts both lists empty, so an
 * instance can be written or hashed at once. The int constructor leaves both lists unset.
 */
package com.mimezo.kj;

import com.mimezo.folders.StatsObjectFactory;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotosItem implements PhotosBundle {
    public static final StatsObjectFactory CREATOR = new StatsObjectFactory(10);

    public ArrayList photos;

    public ArrayList users;

    /**
     * Both lists start empty rather than null, which lets writeBody, hashCode and getSize run on a
     * fresh instance.
     */
    public PhotosItem() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        this.photos = arrayList;
        this.users = arrayList2;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator it = Serializer.writeVector(stream, 481674261, this.photos);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
        // Users always come after photos. Swapping the two loops would make a reader load each
        // list into the wrong field.
        Iterator it2 = Serializer.writeVector(stream, 481674261, this.users);
        while (it2.hasNext()) {
            ((TlObject) it2.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1916114267;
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
        if (!(obj instanceof PhotosItem)) {
            return false;
        }
        PhotosItem photosItem = (PhotosItem) obj;
        if (!Intrinsics.areEqual(this.photos, photosItem.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, photosItem.users)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This equals photos.hashCode() * 31 + users.hashCode(). Both lists must be non-null here.
        return this.users.hashCode() + (this.photos.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhotosItem(photos=");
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
        // The photos part, including its header, plus 4 extra bytes.
        int size2 = size + 4;
        Iterable<TlObject> iterable2 = this.users;
        int size3 = 0;
        if (iterable2 != null) {
            size3 = 8;
            for (TlObject tlObject2 : iterable2) {
                size3 += tlObject2.getSize();
            }
        }
        // With both lists empty this gives (8 + 4) + 8 = 20. A null users list contributes 0,
        // since it gets no header.
        return size2 + size3;
    }

    @Override
    public final ArrayList getPhotos() {
        return this.photos;
    }

    /**
     * Both lists stay null until assigned. getSize then counts no header for either one.
     */
    public PhotosItem(int i) {}
}

/*
 * Holds categories, chats and users lists of TL objects and encodes them as three consecutive
 * vectors in that order. getSize mirrors writeBody: each non-null list costs 8 header bytes plus
 * its elements' sizes, a null list costs 0, and 4 fixed bytes are added. equals, hashCode and
 * toString cover the same three lists.
 */
package com.mimezo.contacts;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class TopPeersItem implements com.mimezo.contacts.TopPeers
{
    public static final ObjectCodec READER = new ObjectCodec(26);

    public ArrayList<TlObject> categories;

    public ArrayList<TlObject> chats;

    public ArrayList<TlObject> users;

    @Override
    public final int getConstructorId() {
        return 1891070632;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof com.mimezo.contacts.TopPeersItem)) return false;
        com.mimezo.contacts.TopPeersItem other = (TopPeersItem) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.categories, other.categories)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chats, other.chats)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.users, other.users)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // categories and users are dereferenced directly and must be non-null. The categories hash
        // is multiplied by 31 before chats is folded in through ToStringAndHash.addHash, and the
        // users hash is added last.
        int hash = this.categories.hashCode() * 31;
        hash = ToStringAndHash.addHash(this.chats, hash, 31);
        return this.users.hashCode() + hash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final java.lang.String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("TopPeersItem(categories=").append(this.categories).append(", chats=").append(this.chats).append(", users="), this.users, ')');
    }

    @Override
    public final int getSize() {
        ArrayList list = this.categories;
        // usersSize starts at 8 but is used only when users is non-null, and it is reset to 8
        // there before the element sizes are added.
        int usersSize = 8;
        int size;
        if (list == null) {
            size = 0;
        } else {
            size = 8;
            for (Object o : list) {
                size += ((TlObject) o).getSize();
            }
        }
        // Adds 4 fixed bytes. For example, categories with one 20-byte element and empty chats and
        // users give 28 + 4 + 8 + 8 = 48.
        size += 4;
        list = this.chats;
        int part;
        if (list == null) {
            part = 0;
        } else {
            part = 8;
            for (Object o : list) {
                part += ((TlObject) o).getSize();
            }
        }
        size += part;
        list = this.users;
        if (list == null) {
            part = 0;
        } else {
            usersSize = 8;
            for (Object o : list) {
                usersSize += ((TlObject) o).getSize();
            }
            part = usersSize;
        }
        return size + part;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The vectors go out as categories, chats and users. Each is opened through
        // Serializer.beginVector with the same constant and filled by each element's own write.
        Iterator iter = Serializer.beginVector(stream, 481674261, this.categories);
        while (iter.hasNext()) {
            ((TlObject) iter.next()).write(stream);
        }
        iter = Serializer.beginVector(stream, 481674261, this.chats);
        while (iter.hasNext()) {
            ((TlObject) iter.next()).write(stream);
        }
        iter = Serializer.beginVector(stream, 481674261, this.users);
        while (iter.hasNext()) {
            ((TlObject) iter.next()).write(stream);
        }
    }
}

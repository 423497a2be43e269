/*
 * Carries a contacts list, an int savedCount and a users list, which writeBody emits as vector,
 * int32, vector in that order. getSize sums the two vectors, each costing 8 header bytes plus its
 * element sizes or 0 if null, and adds 8 fixed bytes. equals, hashCode and toString cover all
 * three fields.
 */
package com.mimezo.contacts;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContactsItem implements com.mimezo.contacts.Contacts
{
    public static final ObjectCodec READER = new ObjectCodec(6);

    public ArrayList<TlObject> contacts;

    public int savedCount;

    public ArrayList<TlObject> users;

    @Override
    public final int getConstructorId() {
        return -353862078;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof com.mimezo.contacts.ContactsItem)) return false;
        com.mimezo.contacts.ContactsItem other = (ContactsItem) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contacts, other.contacts)) return false;
        if (this.savedCount != other.savedCount) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.users, other.users)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // contacts and users must be non-null here. For example, a contacts hash of 1, savedCount
        // 2 and a users hash of 3 give (1*31 + 2)*31 + 3 = 1026.
        return this.users.hashCode() + ((this.contacts.hashCode() * 31 + this.savedCount) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final java.lang.String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("ContactsItem(contacts=").append(this.contacts).append(", savedCount=").append(this.savedCount).append(", users="), this.users, ')');
    }

    @Override
    public final int getSize() {
        ArrayList list = this.contacts;
        // emptySize is the cost charged for a null users list.
        int emptySize = 0;
        int size;
        if (list == null) {
            size = 0;
        } else {
            size = 8;
            for (Object o : list) {
                size += ((TlObject) o).getSize();
            }
        }
        // Adds 8 fixed bytes, which include savedCount. With both lists empty, the total is 8 + 8
        // + 8 = 24.
        size += 8;
        list = this.users;
        int part;
        if (list == null) {
            part = emptySize;
        } else {
            part = 8;
            for (Object o : list) {
                part += ((TlObject) o).getSize();
            }
        }
        return size + part;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator iter = Serializer.beginVector(stream, 481674261, this.contacts);
        while (iter.hasNext()) {
            ((TlObject) iter.next()).write(stream);
        }
        // savedCount sits between the two vectors, so contacts is fully written before it and
        // users after it.
        stream.writeInt32(this.savedCount);
        iter = Serializer.beginVector(stream, 481674261, this.users);
        while (iter.hasNext()) {
            ((TlObject) iter.next()).write(stream);
        }
    }
}

/*
 * Holds an admin-log reply as three untyped lists and writes it back in the same layout: events,
 * chats and users, each as a vector of boxed objects. Instances start empty and are filled field
 * by field. hashCode, getSize and writeBody dereference all three lists, so each must be set
 * first. getSize walks every element so that its count matches what writeBody emits.
 */
package com.mimezo.channels;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reply to GetAdminLog: the admin log events, then the chats and users they name, read by the cdn
 * TlObjectFactory kind 22.
 */
public final class AdminLogResult implements TlObject {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(22);
    public ArrayList events;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Serializer.beginVector opens each vector with id 481674261 and returns an iterator, and
        // the loop writes the elements one by one. The order events, chats, users is fixed for the
        // reader.
        Iterator eventIterator = Serializer.beginVector(stream, 481674261, this.events);
        while (eventIterator.hasNext()) {
            ((TlObject) eventIterator.next()).write(stream);
        }
        Iterator chatIterator = Serializer.beginVector(stream, 481674261, this.chats);
        while (chatIterator.hasNext()) {
            ((TlObject) chatIterator.next()).write(stream);
        }
        Iterator userIterator = Serializer.beginVector(stream, 481674261, this.users);
        while (userIterator.hasNext()) {
            ((TlObject) userIterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -309659827;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdminLogResult)) {
            return false;
        }
        AdminLogResult other = (AdminLogResult) o;
        // Intrinsics.areEqual compares null-safely, so two results holding null in the same list
        // are still equal.
        return Intrinsics.areEqual(this.events, other.events) && Intrinsics.areEqual(this.chats, other.chats)
                && Intrinsics.areEqual(this.users, other.users);
    }

    @Override
    public final int hashCode() {
        // The events hash is multiplied by 31 and folded with the chats list by
        // ToStringAndHash.addHash. The users hash is added last.
        return this.users.hashCode() + ToStringAndHash.addHash(this.chats, this.events.hashCode() * 31, 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdminLogResults(events=");
        sb.append(this.events);
        sb.append(", chats=");
        sb.append(this.chats);
        sb.append(", users=");
        return ToStringAndHash.appendClosing(sb, this.users, ')');
    }

    @Override
    public final int getSize() {
        // Constructor id, the events vector, then the two vectors, each an 8-byte header and its elements.
        int size = 4 + 8 + eventsSize() + 16;
        for (Object chat : this.chats) {
            size += ((TlObject) chat).getSize();
        }
        for (Object user : this.users) {
            size += ((TlObject) user).getSize();
        }
        // With three empty lists the total is 4 + 8 + 0 + 16 = 28 bytes, and each element adds its
        // own getSize.
        return size;
    }

    /**
     * Sums the event sizes apart from the other two lists. Each element is cast to TlObject, so a
     * list holding anything else throws ClassCastException.
     */
    private int eventsSize() {
        int size = 0;
        for (Object event : this.events) {
            size += ((TlObject) event).getSize();
        }
        return size;
    }
}

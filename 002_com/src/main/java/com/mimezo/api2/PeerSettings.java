/*
 * Holds a settings object and two lists, chats and users, serialized in that order as one object.
 * writeBody writes settings through Serializer.writeObject. Each list then goes out as a vector:
 * Serializer.beginVector starts it and every element writes itself. getSize counts the same
 * pieces, and equals and hashCode compare all three fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class PeerSettings
implements TlSerializable,
TlObject {
    public static final ReaderFactory CONSTRUCTOR = new ReaderFactory(6);
    /**
     * Spelled out in full because, inside this file, the simple name PeerSettings refers to this
     * class.
     */
    public com.mimezo.schema.PeerSettings settings;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(this.settings, stream);
        // beginVector is given the id 481674261 and the list and returns the iterator. Each
        // element must be a TlObject, or the cast in the loop fails.
        Iterator iterator = Serializer.beginVector(stream, 481674261, this.chats);
        while (iterator.hasNext()) {
            ((TlObject)iterator.next()).write(stream);
        }
        Iterator userIterator = Serializer.beginVector(stream, 481674261, this.users);
        while (userIterator.hasNext()) {
            ((TlObject)userIterator.next()).write(stream);
        }
    }

    /**
     * Starts at 4 and adds the settings size. Each non-null list then adds 8 plus each element's
     * size; a null list adds nothing and an empty one adds just 8. For example, no settings, chats
     * of two 10-byte entries and empty users give 4+8+20+8=40.
     */
    @Override
    public int getSize() {
        int size = 4;
        com.mimezo.schema.PeerSettings userSettings = this.settings;
        size += userSettings != null ? userSettings.getSize() : 0;
        ArrayList arrayList = this.chats;
        size += arrayList != null ? 8 : 0;
        if (this.chats != null) {
            for (TlObject tlObject : (ArrayList<TlObject>)this.chats) {
                size += tlObject.getSize();
            }
        }
        arrayList = this.users;
        size += arrayList != null ? 8 : 0;
        if (this.users != null) {
            for (TlObject tlObject : (ArrayList<TlObject>)this.users) {
                size += tlObject.getSize();
            }
        }
        return size;
    }

    @Override
    public int getConstructorId() {
        return 1753266509;
    }

    /**
     * Dereferences all three fields, so hashing needs settings, chats and users all set.
     */
    public int hashCode() {
        int result = this.settings.hashCode();
        result = result * 31 + this.chats.hashCode();
        return result * 31 + this.users.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeerSettings)) {
            return false;
        }
        PeerSettings this_ = (PeerSettings)other;
        if (!Intrinsics.areEqual(this.settings, this_.settings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chats, this_.chats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, this_.users)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "PeerSettings(settings=" + this.settings + ", chats=" + this.chats + ", users=" + this.users + ')';
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}

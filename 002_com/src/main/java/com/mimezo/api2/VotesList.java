/*
 * Holds a total count, a list of votes, a list of users and an optional next-offset string,
 * serialized as one object. writeBody writes a flags word whose bit 0 marks nextOffset, then count
 * and the two vectors, and last the string when present. getSize counts the same pieces. equals
 * and hashCode cover all four fields, with a null nextOffset hashing to 0.
 */
package com.mimezo.api2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class VotesList
implements TlSerializable,
TlObject {
    public static final ObjectFactory CONSTRUCTOR = new ObjectFactory(12);
    public int count;
    public final ArrayList votes;
    public final ArrayList users;
    /**
     * Optional: null leaves bit 0 clear and the string out of the body.
     */
    public String nextOffset;

    public VotesList(int count, ArrayList votes, ArrayList users, String nextOffset) {
        this.count = count;
        this.votes = votes;
        this.users = users;
        this.nextOffset = nextOffset;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Computed before anything is written; the same value decides at the end whether the
        // string is appended.
        int flags = this.nextOffset != null ? 1 : 0;
        stream.writeInt32(flags);
        stream.writeInt32(this.count);
        // Each vector is started by Serializer.beginVector with id 481674261, and then every
        // element writes itself, so each must be a TlObject.
        Iterator iterator = Serializer.beginVector(stream, 481674261, this.votes);
        while (iterator.hasNext()) {
            ((TlObject)iterator.next()).write(stream);
        }
        Iterator userIterator = Serializer.beginVector(stream, 481674261, this.users);
        while (userIterator.hasNext()) {
            ((TlObject)userIterator.next()).write(stream);
        }
        if (flags != 0) {
            String string = this.nextOffset;
            // Fails with an exception rather than writing a null string.
            Intrinsics.checkNotNull(string);
            stream.writeString(string);
        }
    }

    /**
     * Sums the 4-byte lead, the padded string when present, 8 for flags and count, and 8 per
     * non-null list plus its elements. Example: nextOffset "abc" (3+1=4, no padding) and two empty
     * lists give 4+4+8+8+8=32. With nextOffset null the same object sizes to 28.
     */
    @Override
    public int getSize() {
        int size = 4;
        String string = this.nextOffset;
        if (string != null) {
            int stringLength = Utf8Utils.utf8Length(string);
            int stringLenSize = stringLength < 254 ? 1 : 4;
            size += stringLength + stringLenSize;
            size += (stringLength + stringLenSize) % 4 != 0 ? 4 - (stringLength + stringLenSize) % 4 : 0;
        }
        size += 8;
        ArrayList arrayList = this.votes;
        size += arrayList != null ? 8 : 0;
        if (this.votes != null) {
            for (TlObject tlObject : (ArrayList<TlObject>)this.votes) {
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
        return 136574537;
    }

    /**
     * Dereferences votes and users, so both must be non-null when hashing.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.count);
        result = result * 31 + this.votes.hashCode();
        result = result * 31 + this.users.hashCode();
        return result * 31 + (this.nextOffset != null ? this.nextOffset.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VotesList)) {
            return false;
        }
        VotesList this_ = (VotesList)other;
        if (this.count != this_.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.votes, this_.votes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, this_.users)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextOffset, this_.nextOffset)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "VotesList(count=" + this.count + ", votes=" + this.votes + ", users=" + this.users + ", nextOffset=" + this.nextOffset + ')';
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}

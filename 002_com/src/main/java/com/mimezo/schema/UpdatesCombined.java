/*
 * Batch update holding three lists (updates, users and chats) followed by date, seqStart and seq.
 * writeBody writes each list as a vector and then the three ints. Each vector starts with a call
 * to Serializer.writeVectorHeader, passed the same vector id, which returns an iterator whose
 * elements are written one by one. getSize counts a fixed 8 bytes for each non-null list plus its
 * elements' sizes, 4 for the constructor id and 12 for the three ints. equals covers all six
 * fields and hashCode folds them in the same order.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpdatesCombined implements TlUpdates {
    /**
     * The lists are raw ArrayLists; every element is cast to TlObject when written or sized, so
     * any other element type throws ClassCastException.
     */
    public ArrayList updates;
    public int seqStart;
    /**
     * Static factory instance created with argument 15.
     */
    public static final com.mimezo.ti.TlFactoryUpdates serializer;
    public int seq;
    public ArrayList chats;
    public int date;
    public ArrayList users;
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The lists go out in the order updates, users, chats, ahead of the ints; a reader must
        // take them in that order.
        final Iterator iterator = Serializer.writeVectorHeader(tlStream, 481674261, this.updates);
        while (iterator.hasNext()) {
            ((TlObject)iterator.next()).write(tlStream);
        }
        final Iterator iterator2 = Serializer.writeVectorHeader(tlStream, 481674261, this.users);
        while (iterator2.hasNext()) {
            ((TlObject)iterator2.next()).write(tlStream);
        }
        final Iterator iterator3 = Serializer.writeVectorHeader(tlStream, 481674261, this.chats);
        while (iterator3.hasNext()) {
            ((TlObject)iterator3.next()).write(tlStream);
        }
        // The three ints follow all three vectors, so their offset depends on every list's
        // contents.
        tlStream.writeInt32(this.date);
        tlStream.writeInt32(this.seqStart);
        tlStream.writeInt32(this.seq);
    }
    
    @Override
    public int getConstructorId() {
        return 1918567619;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof UpdatesCombined)) {
                return false;
            }
            final UpdatesCombined updatesCombined = (UpdatesCombined)o;
            // ArrayList.equals compares elements pairwise, in order.
            if (!Intrinsics.areEqual(this.updates, updatesCombined.updates)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.users, updatesCombined.users)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.chats, updatesCombined.chats)) {
                return false;
            }
            if (this.date != updatesCombined.date) {
                return false;
            }
            if (this.seqStart != updatesCombined.seqStart) {
                return false;
            }
            if (this.seq != updatesCombined.seq) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Calls updates.hashCode() directly, so updates must be non-null here; users and chats are
        // folded in through ToStringAndHash.addHash.
        final int n = this.updates.hashCode() * 31;
        final int n2 = ToStringAndHash.addHash(this.users, n, 31);
        return ((ToStringAndHash.addHash(this.chats, n2, 31) + this.date) * 31 + this.seqStart) * 31 + this.seq;
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    static {
        serializer = new com.mimezo.ti.TlFactoryUpdates(15);
    }
    
    @Override
    public String toString() {
        final StringBuilder append = new StringBuilder().append("UpdatesCombined(updates=").append(this.updates).append(", users=").append(this.users).append(", chats=").append(this.chats).append(", date=").append(this.date).append(", seqStart=").append(this.seqStart).append(", seq=");
        return ToStringHelper.appendAndClose(append, this.seq, ')');
    }
    
    @Override
    public int getSize() {
        int n;
        // A null list adds nothing, not even the 8 fixed bytes.
        if (this.updates == null) {
            n = 0;
        }
        else {
            final Iterable<Object> iterable = (Iterable<Object>)this.updates;
            // Each non-null list starts from 8 fixed bytes, to which its elements' sizes are
            // added.
            int n2 = 8;
            for (final Object tlObject : iterable) {
                n2 += ((TlObject)tlObject).getSize();
            }
            n = n2;
        }
        // The added 4 is the width of the 32-bit constructor id.
        final int n3 = n + 4;
        if (this.users == null) {
            n = 0;
        }
        else {
            final Iterable<Object> iterable2 = (Iterable<Object>)this.users;
            int n4 = 8;
            final Iterator<Object> iterator2 = iterable2.iterator();
            while (true) {
                // n takes the running total before each hasNext check, so when the loop breaks it
                // holds 8 plus every element's size.
                n = n4;
                if (!iterator2.hasNext()) {
                    break;
                }
                n4 += ((TlObject)iterator2.next()).getSize();
            }
        }
        final int n5 = n3 + n;
        // Same accumulation as for users, applied to chats; a null chats list falls to the else
        // branch and counts 0.
        if (this.chats != null) {
            final Iterable<Object> iterable3 = (Iterable<Object>)this.chats;
            int n6 = 8;
            final Iterator<Object> iterator3 = iterable3.iterator();
            while (true) {
                n = n6;
                if (!iterator3.hasNext()) {
                    break;
                }
                n6 += ((TlObject)iterator3.next()).getSize();
            }
        }
        else {
            n = 0;
        }
        // The 12 covers date, seqStart and seq. Example: empty updates (8), users with one element
        // of size 20 (28) and null chats (0) give 8 + 4 + 28 + 0 + 12 = 52.
        return n5 + n + 12;
    }
}

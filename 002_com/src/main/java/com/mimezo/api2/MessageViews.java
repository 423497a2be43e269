/*
 * Holds three lists, views, chats and users, of TlObject elements and writes them one after
 * another. writeBody passes each list to Serializer.writeVector with the id 481674261 and writes
 * the elements it returns. getSize totals the same lists. Both hashCode and equals accept null
 * lists.
 */
package com.mimezo.api2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessageViews implements TlSerializable,TlObject{
    /**
     * Elements of all three lists are cast to TlObject when written or sized, so any other element
     * type raises ClassCastException.
     */
    public ArrayList views;

    public ArrayList chats;

    public ArrayList users;

    public static final ReaderFactory factory = new ReaderFactory(0);

    @Override
    public void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
       // The order is views, chats, users, the same order that equals, hashCode and getSize visit.
       Iterator<Object> it1 = Serializer.writeVector(stream, 481674261, this.views);
       while (it1.hasNext()) {
         Object it2 = it1.next();
         ((TlObject)it2).write(stream);
       } 
       Iterator<Object> it3 = Serializer.writeVector(stream, 481674261, this.chats);
       while (it3.hasNext()) {
         Object it4 = it3.next();
         ((TlObject)it4).write(stream);
       } 
       Iterator<Object> it5 = Serializer.writeVector(stream, 481674261, this.users);
       while (it5.hasNext()) {
         Object it6 = it5.next();
         ((TlObject)it6).write(stream);
       } 
    }

    @Override
    public int getConstructorId() {
        return -1228606141;
    }

    public boolean equals(Object other) {
        if (this == other) return true; 
        if (!(other instanceof MessageViews)) return false; 
        MessageViews tlOther = (MessageViews)other;
        if (!Intrinsics.areEqual(this.views, tlOther.views)) return false; 
        if (!Intrinsics.areEqual(this.chats, tlOther.chats)) return false; 
        if (!Intrinsics.areEqual(this.users, tlOther.users)) return false; 
        return true;
    }

    public int hashCode() {
        int __result = 0;
        // Null lists hash as 0, so a partly filled object can still be hashed or put in a hash
        // set.
        __result = __result * 31 + (this.views == null ? 0 : this.views.hashCode());
        __result = __result * 31 + (this.chats == null ? 0 : this.chats.hashCode());
        __result = __result * 31 + (this.users == null ? 0 : this.users.hashCode());
      return __result;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    
    public String toString() {
        return "MessageViews(views=" + this.views + ", chats=" + this.chats + ", users=" + this.users + ')';
    }

    @Override
    public int getSize() {
         int baseSize = 0;
        // 4 fixed bytes, then each non-null list adds 8 plus the sizes of its elements. Example:
        // three empty lists give 4 + 8 + 8 + 8 = 28, and with all three null the size is just 4.
        baseSize += 4;
        if (this.views != null) {
            baseSize += 8;
            for(TlObject it : (Iterable<TlObject>) this.views){
                baseSize += it.getSize();
            } 
        } 
        if (this.chats != null) {
            baseSize += 8;
            for(TlObject it : (Iterable<TlObject>) this.chats){
                baseSize += it.getSize();
            } 
        } 
        if (this.users != null) {
            baseSize += 8;
            for(TlObject it : (Iterable<TlObject>) this.users){
                baseSize += it.getSize();
            } 
        } 
        return baseSize;
    }
}

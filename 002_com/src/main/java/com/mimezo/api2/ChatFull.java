/*
 * Holds a full chat record together with lists of chat and user objects, and turns them into a
 * binary stream. write hands the object to Serializer.writeObject. writeBody emits fullChat, then
 * the chats list, then the users list, and getSize totals the bytes of those parts. equals,
 * hashCode and toString compare and print the same three fields.
 */
package com.mimezo.api2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shares its simple name with com.mimezo.schema.ChatFull, so the field type has to stay fully
 * qualified.
 */
public final class ChatFull implements TlSerializable,TlObject{
    /**
     * Written first by writeBody. getSize counts it as zero bytes when null, but writeBody and
     * hashCode dereference it, so it must be set before either runs.
     */
    public com.mimezo.schema.ChatFull fullChat;

    /**
     * Untyped list whose elements are cast to TlObject when written or sized, so any other element
     * type raises ClassCastException.
     */
    public ArrayList chats;

    public ArrayList users;

    public static final SchemaReader factory = new SchemaReader(10);

    @Override
    public void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
       this.fullChat.write(stream);
       // Serializer.writeVector gets the list and the id 481674261 and returns an iterator, and
       // each element it yields is written in turn. The chats therefore follow fullChat in the
       // stream and come before users.
       Iterator<Object> it1 = Serializer.writeVector(stream, 481674261, this.chats);
       while (it1.hasNext()) {
         Object it2 = it1.next();
         ((TlObject)it2).write(stream);
       } 
       Iterator<Object> it3 = Serializer.writeVector(stream, 481674261, this.users);
       while (it3.hasNext()) {
         Object it4 = it3.next();
         ((TlObject)it4).write(stream);
       } 
    }

    @Override
   public int getConstructorId() {
      return -438840932;
   }

   public boolean equals(Object other) {
    if (this == other) return true; 
      if (!(other instanceof ChatFull)) return false; 
      ChatFull tlOther = (ChatFull)other;
      if (!Intrinsics.areEqual(this.fullChat, tlOther.fullChat)) return false; 
      if (!Intrinsics.areEqual(this.chats, tlOther.chats)) return false; 
      if (!Intrinsics.areEqual(this.users, tlOther.users)) return false; 
      return true;
   }

   public int hashCode() {
      int __result = 0;
         // Unlike equals, which accepts nulls through Intrinsics.areEqual, each line here
         // dereferences its field, so all three fields must be non-null.
         __result = __result * 31 + this.fullChat.hashCode();
         __result = __result * 31 + this.chats.hashCode();
         __result = __result * 31 + this.users.hashCode();
         return __result;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return "ChatFull(fullChat=" + this.fullChat + ", chats=" + this.chats + ", users=" + this.users + ')';
    }

    @Override
    public int getSize() {
        int baseSize = 0;
        baseSize += (this.fullChat == null) ? 0:this.fullChat.getSize();
        baseSize += 4;
        if (this.chats != null) {
           // Each non-null list costs 8 bytes before its elements. For example, two chats of 12
           // and 20 bytes add 8 + 12 + 20 = 40, while a null list adds nothing.
           baseSize += 8;
           for(TlObject it: (Iterable<TlObject>) this.chats){
            baseSize += it.getSize();
            } 
        } 
        if (this.users != null) {
           baseSize += 8;
           for(TlObject it: (Iterable<TlObject>) this.users){
            baseSize += it.getSize();

            } 
        } 
         return baseSize;
    }
}

/*
 * Defines a field-free value, with INSTANCE as the shared copy handed out on reading. writeBody
 * only checks the stream, and getSize reports 4 bytes. The factory methods pass the work to
 * Serializer and cast the result to this class, and read returns INSTANCE without consuming input.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChatDeleteMember implements PushKind, BareFactory {
   public static final PushKindChatDeleteMember INSTANCE = new PushKindChatDeleteMember();

   public PushKindChatDeleteMember() {
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // Nothing is written. The stream is only checked for null.
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public int getConstructorId() {
      return -104899412;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // With no state, equality is decided by type alone, so separately constructed instances
         // compare equal.
         return other instanceof PushKindChatDeleteMember;
      }
   }

   @Override
   public TlObject create(int constructorId, AbstractSerializedData stream, boolean withCid) {
      // The cast throws ClassCastException if Serializer.create yields another type.
      return (PushKindChatDeleteMember)Serializer.create(this, constructorId, stream, withCid);
   }

   @Override
   public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return (PushKindChatDeleteMember)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public int hashCode() {
      return 1055211679;
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Returns the shared instance. Since the body is empty, no bytes are read.
      return INSTANCE;
   }

   @Override
   public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      return (PushKindChatDeleteMember)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "PushKindChatDeleteMember";
   }

   @Override
   public int getSize() {
      return 4;
   }
}

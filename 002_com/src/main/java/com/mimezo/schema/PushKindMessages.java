/*
 * Represents a push-notification kind with no fields, as a shared singleton whose encoded form is
 * only its 4-byte constructor id. Serialization goes through Serializer.writeBoxed.
 * Deserialization goes through Serializer.create or createPartial, which call back into read, and
 * read hands back INSTANCE without touching the stream.
 */
package com.mimezo.schema;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class PushKindMessages implements PushKind, BareFactory {
   /**
    * This is the instance read returns. Because equals is type-based, any separately built
    * instance equals it.
    */
   public static final PushKindMessages INSTANCE = new PushKindMessages();

   @Override
   public final int getSize() {
      // Counts the constructor id alone; writeBody adds nothing after it.
      return 4;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Reads no bytes, since this constructor has no body.
      return INSTANCE;
   }

   @Override
   public final int getConstructorId() {
      return 1381132824;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof PushKindMessages;
      }
   }

   @Override
   public final TlObject create(int id, AbstractSerializedData stream, boolean boxed) {
      return Serializer.create(this, id, stream, boxed);
   }

   @Override
   public final TlObject createPartial(int id, AbstractSerializedData stream) {
      return Serializer.createPartial(this, id, stream);
   }

   @Override
   public final int hashCode() {
      // A constant hash stays consistent with equals, which treats every instance as equal.
      return 1808855118;
   }

   @Override
   public final String toString() {
      return "PushKindMessages";
   }

   @Override
   public final TlObject readPartial(int id, AbstractSerializedData stream) {
      return Serializer.createPartial(this, id, stream);
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }
}

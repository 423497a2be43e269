/*
 * Represents a push-notification kind that has no fields, as one shared instance that serializes
 * to just its 4-byte constructor id. write passes the object to Serializer.writeBoxed. The factory
 * methods create, createPartial and readPartial hand this instance to Serializer, and its read
 * callback returns INSTANCE without consuming any bytes.
 */
package com.mimezo.schema;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class PushKindContactJoined implements PushKind, BareFactory {
   /**
    * read returns this shared instance. equals accepts any PushKindContactJoined, so any other
    * instance still compares equal to it.
    */
   public static final PushKindContactJoined INSTANCE = new PushKindContactJoined();

   @Override
   public final int getSize() {
      // Only the constructor id is counted, because writeBody emits no body bytes.
      return 4;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // No body follows the constructor id, so the stream is left where it was.
      return INSTANCE;
   }

   @Override
   public final int getConstructorId() {
      return -653052767;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof PushKindContactJoined;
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
      // A fixed value works here because all instances compare equal.
      return -934092345;
   }

   @Override
   public final String toString() {
      return "PushKindContactJoined";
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

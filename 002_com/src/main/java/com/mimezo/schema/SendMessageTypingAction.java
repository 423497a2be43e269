/*
 * Represents a typing action with no fields, as one shared instance encoded as its 4-byte
 * constructor id alone. write goes through Serializer.writeBoxed. The create, createPartial and
 * readPartial factories delegate to Serializer, which uses read to produce the object, and read
 * just returns INSTANCE.
 */
package com.mimezo.schema;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class SendMessageTypingAction implements TlSerializableBase, BareFactory {
   /**
    * The instance handed out by read. Equality depends only on type, so other instances are
    * interchangeable with it.
    */
   public static final SendMessageTypingAction INSTANCE = new SendMessageTypingAction();

   @Override
   public final int getSize() {
      // The size is just the constructor id, matching the empty writeBody.
      return 4;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // There are no body bytes to consume, so the stream position is unchanged.
      return INSTANCE;
   }

   @Override
   public final int getConstructorId() {
      return 381645902;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof SendMessageTypingAction;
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
      // Every instance is equal, so a single constant hash satisfies the equals contract.
      return -1181310472;
   }

   @Override
   public final String toString() {
      return "SendMessageTypingAction";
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

/*
 * A parameterless send-message action shared through one INSTANCE. It encodes as its constructor
 * id only and also serves as its own BareFactory. read ignores the stream and returns INSTANCE,
 * while create, createPartial and readPartial pass through Serializer helpers and cast the result
 * back to this type. Any two instances are equal and share a constant hash.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class SendMessageRecordRoundAction implements TypeMarkerAlt, BareFactory {
   public static final SendMessageRecordRoundAction INSTANCE = new SendMessageRecordRoundAction();

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // There is no body, so the id written by write is the whole encoding, matching a getSize of
      // 4.
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Nothing is consumed from the stream, because the constructor carries no fields.
      return INSTANCE;
   }

   @Override
   public int getConstructorId() {
      return -1997373508;
   }

   @Override
   public boolean equals(Object other) {
      // Any instance of this class counts as equal, so extra instances stay interchangeable with
      // INSTANCE.
      boolean isInstance;
      if (this == other) {
         isInstance = true;
      } else if (other instanceof SendMessageRecordRoundAction) {
         isInstance = true;
      } else {
         isInstance = false;
      }

      return isInstance;
   }

   @Override
   public TlObject create(int freeFlags, AbstractSerializedData tlStream, boolean strict) {
      // The cast throws ClassCastException if the helper returns an object of another type.
      return (SendMessageRecordRoundAction)Serializer.createChecked(this, freeFlags, tlStream, strict);
   }

   @Override
   public TlObject createPartial(int id, AbstractSerializedData stream) {
      return (SendMessageRecordRoundAction)Serializer.readChecked(this, id, stream);
   }

   @Override
   public int hashCode() {
      // A fixed hash is consistent with equals treating every instance as equal.
      return -1171616824;
   }

   @Override
   public TlObject readPartial(int id, AbstractSerializedData stream) {
      return (SendMessageRecordRoundAction)Serializer.readChecked(this, id, stream);
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "SendMessageRecordRoundAction";
   }

   @Override
   public int getSize() {
      return 4;
   }
}

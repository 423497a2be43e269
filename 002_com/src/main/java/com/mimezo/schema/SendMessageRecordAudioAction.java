/*
 * Defines a stateless value with one shared INSTANCE. read returns INSTANCE without touching the
 * stream. create, createPartial and readPartial pass the work to Serializer and cast the result to
 * this class. The empty body means getSize reports a constant 4 bytes, none written by writeBody.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class SendMessageRecordAudioAction implements TypeMarkerAlt, BareFactory {
   public static final SendMessageRecordAudioAction INSTANCE = new SendMessageRecordAudioAction();

   public SendMessageRecordAudioAction() {
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // Rejects a null stream. There are no fields to emit.
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public int getConstructorId() {
      return -718310409;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equal to any object of this class, since there is nothing else to compare. The fixed
         // hashCode agrees with this.
         return other instanceof SendMessageRecordAudioAction;
      }
   }

   @Override
   public TlObject create(int constructorId, AbstractSerializedData stream, boolean withCid) {
      // Throws ClassCastException if Serializer.create returns a different type.
      return (SendMessageRecordAudioAction)Serializer.create(this, constructorId, stream, withCid);
   }

   @Override
   public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return (SendMessageRecordAudioAction)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public int hashCode() {
      return -156852208;
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Consumes no bytes and returns the shared instance.
      return INSTANCE;
   }

   @Override
   public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      return (SendMessageRecordAudioAction)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "SendMessageRecordAudioAction";
   }

   @Override
   public int getSize() {
      return 4;
   }
}

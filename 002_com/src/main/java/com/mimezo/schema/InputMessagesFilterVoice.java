/*
 * A record with an empty body, used through one shared instance. Writing it adds nothing beyond
 * what Serializer.writeObject puts out. read returns that same instance without touching the
 * stream. The create and partial-read methods pass the work back to Serializer with this instance
 * as the factory. equals accepts any instance of the class, and the constant hash matches that.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputMessagesFilterVoice implements Peer2, BareFactory {
   public static final InputMessagesFilterVoice INSTANCE = new InputMessagesFilterVoice();

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Returning the shared instance means a read creates no new object, and the stream position
      // does not move.
      return INSTANCE;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public int getSize() {
      // The body is empty, so the size is only the extra 4 bytes that each getSize here adds
      // beyond its body.
      return 4;
   }

   @Override
   public int getConstructorId() {
      return 1358283666;
   }

   @Override
   public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      return (InputMessagesFilterVoice)Serializer.deserializePartial(this, constructorId, stream);
   }

   @Override
   public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return (InputMessagesFilterVoice)Serializer.deserializePartial(this, constructorId, stream);
   }

   @Override
   public TlObject create(int constructorId, AbstractSerializedData stream, boolean noConstructorCheck) {
      return (InputMessagesFilterVoice)Serializer.deserialize(this, constructorId, stream, noConstructorCheck);
   }

   @Override
   public boolean equals(Object other) {
      // Identity and type checks both give true, so any two instances compare equal, which is
      // consistent with the constant hash.
      boolean result = true;
      if (this == other) {
         result = true;
      } else if (other instanceof InputMessagesFilterVoice) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return -940799336;
   }

   @Override
   public String toString() {
      return "InputMessagesFilterVoice";
   }
}

/*
 * Represents a stateless value with an empty body, shared through the single INSTANCE. read
 * ignores the stream contents and returns INSTANCE. create, createPartial and readPartial pass the
 * work to Serializer and cast the result back to this class. getSize reports 4 bytes, none of
 * which come from writeBody.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyBroadcasts implements MessageMediaMarker, BareFactory, NotifyPeer {
   public static final NotifyBroadcasts INSTANCE = new NotifyBroadcasts();

   public NotifyBroadcasts() {
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // Only checks that the stream is non-null. There is no field to write.
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public int getConstructorId() {
      return -703403793;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any instance equals any other because there is no state to compare. The constant
         // hashCode keeps that consistent.
         return other instanceof NotifyBroadcasts;
      }
   }

   @Override
   public TlObject create(int constructorId, AbstractSerializedData stream, boolean withCid) {
      // The cast throws ClassCastException if Serializer.create returns some other type.
      return (NotifyBroadcasts)Serializer.create(this, constructorId, stream, withCid);
   }

   @Override
   public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return (NotifyBroadcasts)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public int hashCode() {
      return 2028262159;
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Consumes no bytes, because the body is empty.
      return INSTANCE;
   }

   @Override
   public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      return (NotifyBroadcasts)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "NotifyBroadcasts";
   }

   @Override
   public int getSize() {
      return 4;
   }
}

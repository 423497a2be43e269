/*
 * Models an active subscription state with no fields, as a shared instance serialized as its
 * 4-byte constructor id only. Writing delegates to Serializer.writeBoxed. create, createPartial
 * and readPartial pass this factory to Serializer, which obtains the object through read, and read
 * returns INSTANCE without reading.
 */
package com.mimezo.schema;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class SubscriptionStateActive implements TlPayload, BareFactory {
   /**
    * Returned by read. Because equals is type-based, the singleton is equal to any other instance
    * of this class.
    */
   public static final SubscriptionStateActive INSTANCE = new SubscriptionStateActive();

   @Override
   public final int getSize() {
      // Nothing besides the constructor id is encoded, so the size stays at 4.
      return 4;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Leaves the stream untouched, because the constructor carries no body.
      return INSTANCE;
   }

   @Override
   public final int getConstructorId() {
      return -448319027;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof SubscriptionStateActive;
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
      // A constant is enough, as equals makes all instances equal.
      return -1666264058;
   }

   @Override
   public final String toString() {
      return "SubscriptionStateActive";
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

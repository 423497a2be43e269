/*
 * Models a value without fields, with INSTANCE as its shared copy. Reading returns INSTANCE
 * directly, and the three factory methods pass the work to Serializer and cast its result to this
 * class. The serialized size is a fixed 4 bytes with an empty body.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindMessageText implements PushKind, BareFactory {
   public static final PushKindMessageText INSTANCE = new PushKindMessageText();

   public PushKindMessageText() {
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // The body is empty, so the only step is rejecting a null stream.
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public int getConstructorId() {
      return 186512783;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality depends only on the class. The constant hashCode stays consistent with it.
         return other instanceof PushKindMessageText;
      }
   }

   @Override
   public TlObject create(int constructorId, AbstractSerializedData stream, boolean withCid) {
      // The cast fails with ClassCastException if Serializer.create returns some other class.
      return (PushKindMessageText)Serializer.create(this, constructorId, stream, withCid);
   }

   @Override
   public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return (PushKindMessageText)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public int hashCode() {
      return -1352665198;
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Reads nothing and returns the shared instance.
      return INSTANCE;
   }

   @Override
   public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      return (PushKindMessageText)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "PushKindMessageText";
   }

   @Override
   public int getSize() {
      return 4;
   }
}

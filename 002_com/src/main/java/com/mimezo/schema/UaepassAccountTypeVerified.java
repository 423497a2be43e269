/*
 * Represents a value with no fields, shared through INSTANCE. read returns INSTANCE and leaves the
 * stream alone. create, createPartial and readPartial pass the work to Serializer and cast its
 * result to this class. writeBody emits nothing, so the 4 bytes from getSize all lie outside the
 * body.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UaepassAccountTypeVerified implements StickerSetType, BareFactory, UaePassAccountType {
   public static final UaepassAccountTypeVerified INSTANCE = new UaepassAccountTypeVerified();

   public UaepassAccountTypeVerified() {
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // The only step is the null check on the stream.
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public int getConstructorId() {
      return -1551110464;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any two instances are equal by class alone. The constant hashCode matches that rule.
         return other instanceof UaepassAccountTypeVerified;
      }
   }

   @Override
   public TlObject create(int constructorId, AbstractSerializedData stream, boolean withCid) {
      // Produces a ClassCastException if Serializer.create returns an object of another class.
      return (UaepassAccountTypeVerified)Serializer.create(this, constructorId, stream, withCid);
   }

   @Override
   public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return (UaepassAccountTypeVerified)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public int hashCode() {
      return 1301549497;
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Nothing is read. Every decoded value is the shared instance.
      return INSTANCE;
   }

   @Override
   public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      return (UaepassAccountTypeVerified)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "UaepassAccountTypeVerified";
   }

   @Override
   public int getSize() {
      return 4;
   }
}

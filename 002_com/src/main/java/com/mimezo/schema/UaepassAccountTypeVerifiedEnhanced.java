/*
 * Fieldless account-type constant shared through INSTANCE, which also acts as its own BareFactory
 * across three interfaces. Its encoding is only the constructor id, hence a size of 4. read
 * returns INSTANCE without touching the stream. The create and partial-read paths delegate to
 * Serializer and cast the result back to this type.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class UaepassAccountTypeVerifiedEnhanced implements StickerSetType, BareFactory, UaePassAccountType {
   public static final UaepassAccountTypeVerifiedEnhanced INSTANCE = new UaepassAccountTypeVerifiedEnhanced();

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // There is no body; the id written by write is the entire encoding.
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Nothing is read, because the constructor has no fields.
      return INSTANCE;
   }

   @Override
   public int getConstructorId() {
      return -676167447;
   }

   @Override
   public boolean equals(Object other) {
      // Every instance equals every other, so any copy behaves like INSTANCE.
      return this == other || other instanceof UaepassAccountTypeVerifiedEnhanced;
   }

   @Override
   public TlObject create(int freeFlags, AbstractSerializedData tlStream, boolean strict) {
      return (UaepassAccountTypeVerifiedEnhanced)Serializer.createChecked(this, freeFlags, tlStream, strict);
   }

   @Override
   public TlObject createPartial(int id, AbstractSerializedData stream) {
      return (UaepassAccountTypeVerifiedEnhanced)Serializer.readChecked(this, id, stream);
   }

   @Override
   public int hashCode() {
      // A fixed hash matches equals treating all instances as equal.
      return -1677180849;
   }

   @Override
   public TlObject readPartial(int id, AbstractSerializedData stream) {
      return (UaepassAccountTypeVerifiedEnhanced)Serializer.readChecked(this, id, stream);
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "UaepassAccountTypeVerifiedEnhanced";
   }

   @Override
   public int getSize() {
      return 4;
   }
}

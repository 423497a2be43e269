/*
 * Stateless TL value with no fields. One shared INSTANCE stands for every occurrence, so reading
 * hands back that object without consuming bytes, and writing emits only what
 * Serializer.writeObject adds around an empty body. Equality is decided by type alone and the hash
 * is a constant, so any instance compares equal to INSTANCE.
 */
package com.mimezo.schema;

public final class BaseThemeTinted implements com.mimezo.tl2.TlPayload, com.mimezo.tl2.BareFactory, BaseTheme {
   /**
    * Shared object that read returns. Treating every copy as the same value relies on equals and
    * hashCode, which ignore identity.
    */
   public static final BaseThemeTinted INSTANCE = new BaseThemeTinted();

   @Override
   public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      return INSTANCE;
   }

   @Override
   public final int getConstructorId() {
      return 1834973166;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof BaseThemeTinted;
      }
   }

   @Override
   public final com.mimezo.tl2.TlObject create(int id, com.mimezo.tgnet.AbstractSerializedData stream, boolean storesConstructorId) {
      return com.mimezo.tl.helper.Serializer.createObject(this, id, stream, storesConstructorId);
   }

   @Override
   public final com.mimezo.tl2.TlObject createPartial(int id, com.mimezo.tgnet.AbstractSerializedData stream) {
      return com.mimezo.tl.helper.Serializer.createPartialObject(this, id, stream);
   }

   @Override
   public final int hashCode() {
      return -728535330;
   }

   @Override
   public final com.mimezo.tl2.TlObject readPartial(int id, com.mimezo.tgnet.AbstractSerializedData stream) {
      return com.mimezo.tl.helper.Serializer.createPartialObject(this, id, stream);
   }

   @Override
   public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
      com.mimezo.tl.helper.Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return "BaseThemeTinted";
   }

   @Override
   public final int getSize() {
      return 4;
   }
}

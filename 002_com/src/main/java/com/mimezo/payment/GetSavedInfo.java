/*
 * Field-less request whose reply is read through SavedInfo.FACTORY and returned as SavedInfo. With
 * no state, the one shared INSTANCE serves every use. writeBody writes nothing, getSize is just
 * the 4-byte tag, equals accepts any GetSavedInfo, and hashCode is a fixed constant. It also acts
 * as its own BareFactory: read returns INSTANCE, and the create and partial-read hooks delegate to
 * Serializer with this as the factory.
 */
package com.mimezo.payment;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetSavedInfo implements TlMethod, BareFactory {

   public static final GetSavedInfo INSTANCE = new GetSavedInfo();


   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Nothing follows the tag for this type, so reading consumes no bytes and hands back the
      // singleton instead of building a new object.
      return INSTANCE;
   }

   @Override
   public final int getConstructorId() {
      return 578650699;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GetSavedInfo)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final TlObject create(int constructorId, AbstractSerializedData stream, boolean partial) {
      return Serializer.create(this, constructorId, stream, partial);
   }

   @Override 
   public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      TlObject response = Serializer.readObject(SavedInfo.FACTORY, stream);
      SavedInfo result = (SavedInfo)response;
      return result;
   }

   @Override
   public final int hashCode() {
      // A constant keeps hashCode consistent with equals, which treats every instance as equal.
      return -2029296660;
   }

   @Override 
   public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      return Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return "GetSavedInfo";
   }

   @Override
   public final int getSize() {
      return 4;
   }
}

/*
 * Parameterless request, shared as the singleton INSTANCE, that also serves as its own
 * BareFactory. read returns INSTANCE without consuming bytes, and create, createPartial and
 * readPartial route through Serializer and cast the result to GetSubscription. writeBody writes
 * nothing, so the encoded request is just the 4-byte constructor id that getSize reports.
 * parseResponse accepts one expected constructor id and delegates decoding of the reply to
 * ObjectCodec.readStickerSetRecord.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ObjectCodec;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetSubscription implements TlMethod, BareFactory {
   /**
    * This is the only instance the class creates itself. Because equals compares by type, any
    * GetSubscription is equal to it.
    */
   public static final GetSubscription INSTANCE = new GetSubscription();

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      // There are no parameters, so nothing follows the constructor id.
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // No bytes are consumed from the stream, and every decode yields the same shared instance.
      return INSTANCE;
   }

   @Override
   public final int getConstructorId() {
      return -1988400082;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return other instanceof GetSubscription;
      }
   }

   @Override
   public final TlObject create(int constructorId, AbstractSerializedData input, boolean reportErrors) {
      return (GetSubscription)Serializer.create(this, constructorId, input, reportErrors);
   }

   @Override
   public final TlObject createPartial(int constructorId, AbstractSerializedData input) {
      return (GetSubscription)Serializer.createPartial(this, constructorId, input);
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The reply's constructor id is read first, and only one value is accepted.
      int constructorId = stream.readInt32(true);
      if(constructorId != -686379141) {
         // Any other id aborts parsing with UnknownConstructorException, which carries the id that
         // was read and an empty int array.
         throw new UnknownConstructorException(constructorId, new int[0]);
      } else {
         return ObjectCodec.readStickerSetRecord(stream);
      }
   }

   @Override
   public final int hashCode() {
      // The hash is a fixed value, which stays consistent with equals treating every instance as
      // equal.
      return -235281346;
   }

   @Override
   public final TlObject readPartial(int constructorId, AbstractSerializedData input) {
      // This follows the same path as createPartial, passing constructorId and input to Serializer
      // unchanged.
      return (GetSubscription)Serializer.createPartial(this, constructorId, input);
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return "GetSubscription";
   }

   @Override
   public final int getSize() {
      // The size is only the constructor id: 4 bytes, with an empty body.
      return 4;
   }
}

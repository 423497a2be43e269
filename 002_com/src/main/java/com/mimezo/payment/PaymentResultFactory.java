/*
 * Reads a PaymentResult from a stream by its constructor id. createPartial maps -666824391 to a
 * PaymentVerificationNeeded holding a url string. It maps 1314881805 to a PaymentResultItem whose
 * updates are read with TlReader.listReader. Any other id raises UnknownConstructorException.
 * create goes through Serializer.create with this factory.
 */
package com.mimezo.payment;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.Factory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class PaymentResultFactory implements Factory {

   public static final PaymentResultFactory INSTANCE = new PaymentResultFactory();


   @Override
   public final TlObject create(int constructorId, AbstractSerializedData stream, boolean partial) {
      return Serializer.create(this, constructorId, stream, partial);
   }

   @Override
   public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      try {
         Intrinsics.checkNotNullParameter(stream, "stream");
         if(constructorId != -666824391) {
            if(constructorId != 1314881805) {
               // An empty expected array is passed, so the exception carries no list of accepted
               // ids.
               int[] expected = new int[0];
               throw new UnknownConstructorException(constructorId, expected);
            }

            // The value read by listReader is cast to UpdateMarker2, so a reader result of another
            // type fails here with ClassCastException.
            UpdateMarker2 updates = (UpdateMarker2)Serializer.readWith(TlReader.listReader, stream);
            Intrinsics.checkNotNullParameter(updates, "updates");
            PaymentResultItem item = new PaymentResultItem();
            item.updates = updates;
            return item;
         }

         String url = stream.readString(true);
         Intrinsics.checkNotNull(url);
         PaymentVerificationNeeded verification = new PaymentVerificationNeeded();
         verification.url = url;
         return verification;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

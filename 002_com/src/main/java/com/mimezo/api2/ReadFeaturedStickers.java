/*
 * Sends a list of 64-bit ids as a vector and reads back a single boolean. writeBody has
 * Serializer.beginVector start the vector for ids and return an iterator, then writes each id as
 * an int64. getSize mirrors this with 8 bytes for the vector start plus 8 per id.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReadFeaturedStickers implements TlMethod {
   public static final ReaderFactory creator = new ReaderFactory(8);
   public ArrayList ids;

   public ReadFeaturedStickers() {
      // Starts with an empty list so ids can be added before sending.
      this.ids = new ArrayList();
   }

   /**
    * This overload leaves ids null, which getSize counts as 4 bytes. ids must be assigned before
    * hashCode or writeBody use it.
    */
   public ReadFeaturedStickers(int i) {
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      Iterator it = Serializer.beginVector(stream, 481674261, this.ids);

      while(it.hasNext()) {
         // Every element must be a Number, and each is written as 8 bytes whatever its boxed type.
         stream.writeInt64(((Number)it.next()).longValue());
      }

   }

   @Override
   public int getConstructorId() {
      return 1527873830;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReadFeaturedStickers)) {
         return false;
      } else {
         ReadFeaturedStickers that = (ReadFeaturedStickers)other;
         return Intrinsics.areEqual(this.ids, that.ids);
      }
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The reply is a boxed boolean: -1720552011 means BoolTrue and -1132882121 means BoolFalse.
      // Any other code throws.
      int code = stream.readInt32(true);
      if (code != -1720552011) {
         if (code != -1132882121) {
            throw new UnknownConstructorException(code, new int[0]);
         } else {
            return (TlObject)BoolFalse.INSTANCE;
         }
      } else {
         return (TlObject)BoolTrue.INSTANCE;
      }
   }

   @Override
   public int hashCode() {
      return this.ids.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject((TlObject)this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ReadFeaturedStickers(id=");
      return ToStringAndHash.appendAndClose(builder, this.ids, ')');
   }

   @Override
   public int getSize() {
      Iterable items = (Iterable)this.ids;
      int size;
      if (items == null) {
         size = 0;
      } else {
         size = 8;

         Number item;
         // The cast to Number checks each element as writeBody does, and each element adds 8
         // bytes. Three ids give 8 + 24 + 4 = 36.
         for(Iterator it = items.iterator(); it.hasNext(); size += 8) {
            item = (Number)it.next();
            item.longValue();
         }

      }

      return 4 + size;
   }
}

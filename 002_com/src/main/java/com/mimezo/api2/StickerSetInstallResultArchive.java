/*
 * Holds a list of objects and serializes them as one vector, with each element writing itself
 * after the start written by Serializer.beginVector. It implements RequestMarker2 rather than
 * TlMethod, so it has no parseResponse of its own.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class StickerSetInstallResultArchive implements RequestMarker2 {
   public static final TypeReader creator = new TypeReader(23);
   public ArrayList sets;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      Iterator it = Serializer.beginVector(stream, 481674261, this.sets);

      // Every element must be a TlObject, and its own write method decides its layout.
      while(it.hasNext()) {
         ((TlObject)it.next()).write(stream);
      }

   }

   @Override
   public int getConstructorId() {
      return 904138920;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StickerSetInstallResultArchive)) {
         return false;
      } else {
         StickerSetInstallResultArchive that = (StickerSetInstallResultArchive)other;
         return Intrinsics.areEqual(this.sets, that.sets);
      }
   }

   @Override
   public int hashCode() {
      // Uses the list's hash, which depends on element order, matching the list comparison in
      // equals.
      return this.sets.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject((TlObject)this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("StickerSetInstallResultArchive(sets=");
      return ToStringAndHash.appendAndClose(builder, this.sets, ')');
   }

   @Override
   public int getSize() {
      Iterable items = (Iterable)this.sets;
      int size;
      if (items == null) {
         size = 0;
      } else {
         size = 8;

         TlObject item;
         // The size is 8 for the vector start, plus every element's getSize, plus 4 more. Two
         // elements of 12 bytes each give 36.
         for(Iterator it = items.iterator(); it.hasNext(); size += item.getSize()) {
            item = (TlObject)it.next();
         }

      }

      return 4 + size;
   }
}

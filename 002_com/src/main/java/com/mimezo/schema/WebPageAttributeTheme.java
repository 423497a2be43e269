/*
 * Web page theme attribute with two optional parts, a document list and theme settings, preceded
 * by a flags word recording which parts are present. writeBody derives the flags from nullness,
 * then writes only the present parts, documents first. getSize, equals and hashCode treat null
 * parts as absent, so an empty attribute is just the id plus the flags word.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class WebPageAttributeTheme implements TlPayload {
   public static final WebPageFactory FACTORY = new WebPageFactory(3);
   public ArrayList documents;
   public ThemeSettings settings;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // Each field is read once into a local, so the flags and the writes that follow see the same
      // values.
      ThemeSettings settings = this.settings;
      Intrinsics.checkNotNullParameter(stream, "stream");
      ArrayList documents = this.documents;
      // bit 0: documents present, bit 1: settings present
      int flags = (documents != null ? 1 : 0) | (settings != null ? 2 : 0);
      // Example: documents present with null settings gives flags 1, and both present gives 3.
      stream.writeInt32(flags);
      if (documents != null) {
         // Each document is written through the iterator returned by writeVectorOf and must be a
         // TlObject.
         Iterator it = Serializer.writeVectorOf(documents, stream, 481674261);

         while (it.hasNext()) {
            ((TlObject)it.next()).write(stream);
         }
      }

      // Settings come after the documents, the same order as their flag bits.
      if (settings != null) {
         Serializer.writeObject(settings, stream);
      }

   }

   @Override
   public int getConstructorId() {
      return 1421174295;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WebPageAttributeTheme)) {
         return false;
      } else {
         WebPageAttributeTheme that = (WebPageAttributeTheme)other;
         if (!Intrinsics.areEqual(this.documents, that.documents)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.settings, (Object)that.settings)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      ArrayList documents = this.documents;
      int settingsHash = 0;
      int result;
      if (documents == null) {
         result = 0;
      } else {
         result = documents.hashCode();
      }

      // Example: a null list with a settings hash of 7 gives 0*31+7 = 7.
      result *= 31;
      ThemeSettings settings = this.settings;
      if (settings != null) {
         settingsHash = settings.hashCode();
      }

      return result + settingsHash;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      StringBuilder bld = new StringBuilder("WebPageAttributeTheme(documents=").append(this.documents);
      bld.append(", settings=").append(this.settings).append(')');
      return bld.toString();
   }

   @Override
   public int getSize() {
      int listSize = 0;
      if (documents != null) {
         // The 8 is the vector header, counted only when the list exists.
         listSize = 8;
         for (TlObject item : (Iterable<TlObject>) documents) {
            listSize += item.getSize();
         }
      }

      // The 8 covers the id and the flags word. Example: two 16-byte documents and 20-byte
      // settings give 8+(8+32)+20 = 68.
      int size = 8 + listSize;
      return size + (settings != null ? settings.getSize() : 0);
   }
}

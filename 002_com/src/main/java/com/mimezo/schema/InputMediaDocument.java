/*
 * Describes a document to send, with an optional time-to-live and an optional query. It is encoded
 * as a flags word, the document, then each present optional value. ttlSeconds sets bit 0 and query
 * sets bit 1, and writeBody and getSize branch on the same null checks so the predicted size
 * tracks what is written. The no-argument constructor uses InputDocumentEmpty.INSTANCE with both
 * optional values absent.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

public final class InputMediaDocument implements InputMedia3 {
   public static final TlObjectFactory2 CREATOR;
   /**
    * Document reference; writeBody and hashCode use it without a null check, so it must be
    * non-null.
    */
   public InputDocument id;
   public String query;
   public Integer ttlSeconds;

   public InputMediaDocument() {
      this(InputDocumentEmpty.INSTANCE, null, null);
   }

   public InputMediaDocument(InputDocument id, Integer ttlSeconds, String query) {
      this.id = id;
      this.ttlSeconds = ttlSeconds;
      this.query = query;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      Integer ttlSeconds = this.ttlSeconds;
      int hasTtlSeconds;
      if (ttlSeconds != null) {
         hasTtlSeconds = 1;
      } else {
         hasTtlSeconds = 0;
      }

      String query = this.query;
      boolean hasQuery;
      if (query != null) {
         hasQuery = true;
      } else {
         hasQuery = false;
      }

      // query sets bit 1 (value 2); e.g. ttlSeconds 60 with a query gives 1 | 2 = 3.
      byte queryFlag;
      if (hasQuery) {
         queryFlag = 2;
      } else {
         queryFlag = 0;
      }

      stream.writeInt32(hasTtlSeconds | queryFlag);
      // The document comes right after the flags and before either optional value.
      this.id.write(stream);
      if (hasTtlSeconds != 0) {
         // ttlSeconds, when present, precedes query, following flag-bit order.
         Serializer.writeInteger(ttlSeconds, stream);
      }

      if (hasQuery) {
         String queryValue = this.query;
         Intrinsics.checkNotNull(queryValue);
         stream.writeString(queryValue);
      }

   }

   @Override
   public int getConstructorId() {
      return 860303448;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InputMediaDocument)) {
         return false;
      } else {
         InputMediaDocument that = (InputMediaDocument)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ttlSeconds, that.ttlSeconds)) {
            return false;
         } else if (!Intrinsics.areEqual(this.query, that.query)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int idHash = this.id.hashCode();
      Integer ttlSeconds = this.ttlSeconds;
      int queryHash = 0;
      int ttlSecondsHash;
      if (ttlSeconds == null) {
         ttlSecondsHash = 0;
      } else {
         ttlSecondsHash = ttlSeconds.hashCode();
      }

      String query = this.query;
      if (query != null) {
         queryHash = query.hashCode();
      }

      // Absent optionals hash as 0, so with both null the result is idHash * 31 * 31.
      return (idHash * 31 + ttlSecondsHash) * 31 + queryHash;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public String toString() {
      InputDocument id = this.id;
      Integer ttlSeconds = this.ttlSeconds;
      String query = this.query;
      StringBuilder builder = new StringBuilder();
      builder.append("InputMediaDocument(id=");
      builder.append(id);
      builder.append(", ttlSeconds=");
      builder.append(ttlSeconds);
      builder.append(", query=");
      builder.append(query);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int getSize() {
      // Starts with 4 bytes for ttlSeconds when present, then adds 8 fixed bytes, 4 of them the
      // flags word.
      Integer ttlSeconds = this.ttlSeconds;
      int size;
      if (ttlSeconds == null) {
         size = 0;
      } else {
         size = 4;
      }

      size += 8;
      String query = this.query;
      int querySize;
      int remainder;
      int padding;
      if (query == null) {
         querySize = 0;
      } else {
         // length prefix plus padding to a multiple of four bytes
         querySize = Utf8Utils.utf8Length(query);
         // e.g. a 7-byte query becomes 8 with its prefix, remainder 0, so no padding.
         if (querySize < 254) {
            ++querySize;
         } else {
            querySize += 4;
         }

         remainder = querySize & 3;
         if (remainder == 0) {
            padding = 0;
         } else {
            padding = 4 - remainder;
         }

         querySize += padding;
      }

      int total = size + querySize;
      // The document is sized through its own TlObject getSize, and a null document counts 0
      // bytes.
      TlObject id = (TlObject)this.id;
      int idSize;
      if (id != null) {
         idSize = id.getSize();
      } else {
         idSize = 0;
      }

      return total + idSize;
   }

   static {
      CREATOR = new TlObjectFactory2(9);
   }
}

/*
 * Describes a mentions filter with an optional query and an optional top message id, and encodes
 * it as a flags word followed by whichever values are present. writeBody and getSize use the same
 * null checks: query sets bit 0, topMsgId sets bit 1, and an absent value costs no bytes. topMsgId
 * is fixed at construction, while query stays writable.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

public final class ChannelParticipantsMentions implements ObjectType {
   public static final TlObjectFactory CREATOR;
   public String query;
   public final Integer topMsgId;

   public ChannelParticipantsMentions(String query, Integer topMsgId) {
      this.query = query;
      this.topMsgId = topMsgId;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      String query = this.query;
      int hasQuery;
      if (query != null) {
         hasQuery = 1;
      } else {
         hasQuery = 0;
      }

      Integer topMsgId = this.topMsgId;
      boolean hasTopMsgId;
      if (topMsgId != null) {
         hasTopMsgId = true;
      } else {
         hasTopMsgId = false;
      }

      // topMsgId contributes bit 1 (value 2); with both values set the word is 1 | 2 = 3, and with
      // only topMsgId it is 2.
      byte topMsgIdFlag;
      if (hasTopMsgId) {
         topMsgIdFlag = 2;
      } else {
         topMsgIdFlag = 0;
      }

      stream.writeInt32(hasQuery | topMsgIdFlag);
      // The query string follows the flags only when bit 0 was set.
      if (hasQuery != 0) {
         String queryValue = this.query;
         Intrinsics.checkNotNull(queryValue);
         stream.writeString(queryValue);
      }

      if (hasTopMsgId) {
         // The id goes through Serializer.writeInteger, after the query, matching the bit order.
         Serializer.writeInteger(topMsgId, stream);
      }

   }

   @Override
   public int getConstructorId() {
      return -531931925;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChannelParticipantsMentions)) {
         return false;
      } else {
         ChannelParticipantsMentions that = (ChannelParticipantsMentions)other;
         if (!Intrinsics.areEqual(this.query, that.query)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.topMsgId, that.topMsgId);
         }
      }
   }

   @Override
   public int hashCode() {
      // Absent values hash as 0; e.g. a null query with topMsgId 7 gives 0 * 31 + 7 = 7.
      String query = this.query;
      int topMsgIdHash = 0;
      int queryHash;
      if (query == null) {
         queryHash = 0;
      } else {
         queryHash = query.hashCode();
      }

      Integer topMsgId = this.topMsgId;
      if (topMsgId != null) {
         topMsgIdHash = topMsgId.hashCode();
      }

      return queryHash * 31 + topMsgIdHash;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public String toString() {
      String query = this.query;
      Integer topMsgId = this.topMsgId;
      StringBuilder builder = new StringBuilder();
      builder.append("ChannelParticipantsMentions(q=");
      builder.append(query);
      builder.append(", topMsgId=");
      builder.append(topMsgId);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int getSize() {
      String query = this.query;
      int topMsgIdSize = 0;
      int querySize;
      int remainder;
      int padding;
      if (query == null) {
         querySize = 0;
      } else {
         // length prefix plus padding to a multiple of four bytes
         querySize = Utf8Utils.utf8Length(query);
         // e.g. a 3-byte query becomes 4 with its prefix, remainder 0, so no padding; a 6-byte
         // query becomes 7, then is padded to 8.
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

      if (this.topMsgId != null) {
         topMsgIdSize = 4;
      }

      // 8 fixed bytes, 4 of them the flags word, plus 4 for topMsgId when present; with neither
      // value set the size is 8.
      return querySize + 8 + topMsgIdSize;
   }

   static {
      CREATOR = new TlObjectFactory(11);
   }
}

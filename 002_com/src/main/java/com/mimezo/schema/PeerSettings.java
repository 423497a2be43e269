/*
 * Holds a peer's settings as nine boolean flags plus an optional geo distance and a chat request
 * title/date pair, and encodes them as a TL object. writeBody packs every boolean, together with
 * the presence of the optional parts, into one 32-bit flags word, then writes only the optional
 * values. The booleans cost no body bytes. getSize must reproduce exactly the bytes writeBody
 * emits plus the constructor id, including the rule that title and date appear together or not at
 * all.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PeerSettings implements TlSerializable, TlObject {
   public static final ObjectCodec2 CREATOR = new ObjectCodec2(17);
   public boolean reportSpam;
   public boolean addContact;
   public boolean blockContact;
   public boolean shareContact;
   public boolean needContactsException;
   public boolean reportGeo;
   public boolean autoarchived;
   public boolean inviteMembers;
   public boolean requestChatBroadcast;
   /**
    * Sent as bit 64 plus a 4-byte int when non-null.
    */
   public Integer geoDistance;
   /**
    * Written only when requestChatDate is also set; on its own it is dropped from the encoding.
    */
   public String requestChatTitle;
   public Integer requestChatDate;

   public int getConstructorId() {
      return -1525149427;
   }

   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         if (object instanceof PeerSettings) {
            PeerSettings other = (PeerSettings)object;
            if (this.reportSpam != other.reportSpam) {
               return false;
            }

            if (this.addContact != other.addContact) {
               return false;
            }

            if (this.blockContact != other.blockContact) {
               return false;
            }

            if (this.shareContact != other.shareContact) {
               return false;
            }

            if (this.needContactsException != other.needContactsException) {
               return false;
            }

            if (this.reportGeo != other.reportGeo) {
               return false;
            }

            if (this.autoarchived != other.autoarchived) {
               return false;
            }

            if (this.inviteMembers != other.inviteMembers) {
               return false;
            }

            if (this.requestChatBroadcast != other.requestChatBroadcast) {
               return false;
            }

            // Optional fields use Intrinsics.areEqual, so two nulls compare equal.
            if (!Intrinsics.areEqual(this.geoDistance, other.geoDistance)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.requestChatTitle, other.requestChatTitle)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.requestChatDate, other.requestChatDate)) {
               return false;
            }

            return true;
         }

         return false;
      }
   }

   public int hashCode() {
      // Each boolean adds 1231 or 1237, the Boolean.hashCode values, in the same order equals
      // compares them, before the nullable fields are folded in.
      int result = (((((((((this.reportSpam ? 1231 : 1237) * 31 + (this.addContact ? 1231 : 1237)) * 31 + (this.blockContact ? 1231 : 1237))
            * 31 + (this.shareContact ? 1231 : 1237)) * 31 + (this.needContactsException ? 1231 : 1237)) * 31 + (this.reportGeo ? 1231 : 1237))
            * 31 + (this.autoarchived ? 1231 : 1237)) * 31 + (this.inviteMembers ? 1231 : 1237)) * 31 + (this.requestChatBroadcast ? 1231 : 1237)) * 31;
      Integer geoDistance = this.geoDistance;
      result = (result + (geoDistance == null ? 0 : geoDistance.hashCode())) * 31;
      String requestChatTitle = this.requestChatTitle;
      result = (result + (requestChatTitle == null ? 0 : requestChatTitle.hashCode())) * 31;
      Integer requestChatDate = this.requestChatDate;
      return result + (requestChatDate != null ? requestChatDate.hashCode() : 0);
   }

   public String toString() {
      return ToStringHelper.closeToString(new StringBuilder("PeerSettings(reportSpam=").append(this.reportSpam).append(", addContact=")
            .append(this.addContact).append(", blockContact=").append(this.blockContact).append(", shareContact=").append(this.shareContact)
            .append(", needContactsException=").append(this.needContactsException).append(", reportGeo=").append(this.reportGeo).append(", autoarchived=")
            .append(this.autoarchived).append(", inviteMembers=").append(this.inviteMembers).append(", requestChatBroadcast=").append(this.requestChatBroadcast)
            .append(", geoDistance=").append(this.geoDistance).append(", requestChatTitle=").append(this.requestChatTitle).append(", requestChatDate="),
            this.requestChatDate, ')');
   }

   public void writeBody(AbstractSerializedData stream) {
      Integer geoDistance = this.geoDistance;
      Integer requestChatDate = this.requestChatDate;
      Intrinsics.checkNotNullParameter(stream, "stream");
      String requestChatTitle = this.requestChatTitle;
      // title and date are only sent together
      boolean hasRequestChat = requestChatTitle != null && requestChatDate != null;
      boolean hasGeoDistance = geoDistance != null;
      // Bit layout: reportSpam 1, addContact 2, blockContact 4, shareContact 8,
      // needContactsException 16, reportGeo 32, geoDistance 64, autoarchived 128, inviteMembers
      // 256, request pair 512, requestChatBroadcast 1024. For example, reportSpam with geoDistance
      // set gives 65.
      stream.writeInt32((this.requestChatBroadcast ? 1024 : 0) | ((hasRequestChat ? 512 : 0) | (this.reportSpam ? 1 : 0) | (this.addContact ? 2 : 0)
            | (this.blockContact ? 4 : 0) | (this.shareContact ? 8 : 0) | (this.needContactsException ? 16 : 0) | (this.reportGeo ? 32 : 0)
            | (this.autoarchived ? 128 : 0) | (this.inviteMembers ? 256 : 0)) | (hasGeoDistance ? 64 : 0));
      // The optional values follow the flags in the order geoDistance, title, date.
      if (hasGeoDistance) {
         Serializer.writeInt(geoDistance, stream);
      }

      if (hasRequestChat) {
         Intrinsics.checkNotNull(requestChatTitle);
         stream.writeString(requestChatTitle);
      }

      if (hasRequestChat) {
         Serializer.writeInt(requestChatDate, stream);
      }

   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.write(this, stream);
   }

   @Override
   public int getSize() {
      Integer requestChatDate = this.requestChatDate;
      Integer geoDistance = this.geoDistance;
      int requestChatSize = 0;
      int size;
      // geoDistance is a fixed 4-byte int.
      if (geoDistance == null) {
         size = 0;
      } else {
         size = 4;
      }

      // constructor id and flags
      size += 8;
      String requestChatTitle = this.requestChatTitle;
      // Sized under the same both-present condition that writeBody uses for bit 512.
      if (requestChatTitle != null && requestChatDate != null) {
         // TL string: 1-byte length prefix below 254 bytes, else 4 bytes, padded to a multiple of 4
         int length = Utf8Utils.utf8Length(requestChatTitle);
         if (length < 254) {
            length++;
         } else {
            length += 4;
         }

         int rest = length & 3;
         if (rest != 0) {
            requestChatSize = 4 - rest;
         }

         // Worked example: the title "Chat" is 4 bytes, 5 with its prefix, padded to 8, plus 4 for
         // the date gives 12. With nothing else set, the whole object is 8 + 12 = 20 bytes.
         requestChatSize = length + requestChatSize + 4;
      }

      return size + requestChatSize;
   }
}

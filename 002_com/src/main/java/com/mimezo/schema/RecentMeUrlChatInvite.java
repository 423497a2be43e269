/*
 * Recent me-url entry pairing a URL string with a chat invite object, written as the string and
 * then the invite. getSize mirrors the string's length-prefixed, 4-byte-padded layout and adds the
 * invite's own size. equals and hashCode cover both fields, with the URL hash weighted by 31.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class RecentMeUrlChatInvite implements RecentMeUrl {
   public static final ObjectFactory2 FACTORY = new ObjectFactory2(21);
   public String url;
   public ObjectBaseB chatInvite;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeString(this.url);
      // chatInvite must be non-null, both here and in hashCode and getSize, which all call into it
      // directly.
      this.chatInvite.write(stream);
   }

   @Override
   public int getConstructorId() {
      return -347535331;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecentMeUrlChatInvite)) {
         return false;
      } else {
         RecentMeUrlChatInvite that = (RecentMeUrlChatInvite)other;
         if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.chatInvite, (Object)that.chatInvite)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: a URL hash of 1 and an invite hash of 4 give 1*31+4 = 35.
      return this.chatInvite.hashCode() + this.url.hashCode() * 31;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("RecentMeUrlChatInvite(url=");
      builder.append(this.url).append(", chatInvite=");
      builder.append(this.chatInvite).append(')');
      return builder.toString();
   }

   @Override
   public int getSize() {
      // length prefix takes 1 byte below 254, else 4; the string is padded to 4 bytes
      var length = Utf8Utils.utf8Length(url);
      if (length < 254) {
         length++;
      } else {
         length += 4;
      }
      var padding = length % 4;
      var paddingSize = padding == 0 ? 0 : 4 - padding;
      // The trailing 4 is the constructor id, counted together with the string.
      int strSize = length + paddingSize + 4;
      int inviteSize = chatInvite.getSize();
      return strSize + inviteSize;
   }
}

/*
 * Builds a request carrying a peer, an admin id, an optional date-and-link offset and a limit, and
 * reads its reply through ExportedChatInvites.CREATOR. writeBody emits a flags word, then peer,
 * adminId, the optional offset pair and limit, in that order. getSize must total the same pieces.
 * The no-argument constructor fills peer and adminId with the EmptyInputStub and EmptyMessage
 * singletons and leaves the rest empty.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.EmptyMessage;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetExportedChatInvites implements TlMethod {
   /**
    * Sets the value 8 in the flags word and has no body field of its own.
    */
   public boolean revoked;

   public Peer3 peer;

   public InputPaymentCredentialsBase adminId;

   /**
    * offsetDate and offsetLink travel as a pair: both must be non-null for either to be written,
    * so setting only one drops both.
    */
   public Integer offsetDate;

   public String offsetLink;

   /**
    * Written as the last int32 of the body, after the optional offsets.
    */
   public int limit;

   public static final TlObjectReader factory = new TlObjectReader(13);

    /**
     * Rejects a null peer or adminId. revoked, the offsets and limit are stored unchecked, and a
     * null offset turns off the pair.
     */
    public GetExportedChatInvites(boolean revoked, Peer3 peer, InputPaymentCredentialsBase adminId, Integer offsetDate, String offsetLink, int limit) {
         Intrinsics.checkNotNullParameter(peer, "peer");
         Intrinsics.checkNotNullParameter(adminId, "adminId");
         this.revoked = revoked;
         this.peer = peer;
         this.adminId = adminId;
         this.offsetDate = offsetDate;
         this.offsetLink = offsetLink;
         this.limit = limit;
      }
@Override
public void writeBody(AbstractSerializedData stream) {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // Example: revoked true with both offsets set gives 8 | 4 = 12. Revoked false with
            // offsetLink null gives 0, and both date and link are skipped.
            boolean off = (this.offsetDate != null && this.offsetLink != null);
            stream.writeInt32((this.revoked ? 8 : 0) | (off ? 4 : 0));
            this.peer.write(stream);
            this.adminId.write(stream);
            if (off) {
               Serializer.writeInt32(this.offsetDate, stream);
            }
            if (off) {
               String str = this.offsetLink;
               // off already guarantees offsetLink is non-null; this repeats that guarantee at
               // runtime before writeString.
               Intrinsics.checkNotNull(str);
                stream.writeString(str);
            }
            stream.writeInt32(this.limit);
         }

    @Override
    public int getConstructorId() {
        return -1565154314;
     }

     public boolean equals(Object other) {
        if (this == other) return true; 
           if (!(other instanceof GetExportedChatInvites)) return false; 
           GetExportedChatInvites tlOther = (GetExportedChatInvites)other;
           if (this.revoked != tlOther.revoked) return false; 
           if (!Intrinsics.areEqual(this.peer, tlOther.peer)) return false; 
           if (!Intrinsics.areEqual(this.adminId, tlOther.adminId)) return false; 
           if (!Intrinsics.areEqual(this.offsetDate, tlOther.offsetDate)) return false; 
           if (!Intrinsics.areEqual(this.offsetLink, tlOther.offsetLink)) return false; 
           if (this.limit != tlOther.limit) return false; 
           return true;
     }

     //ExportedChatInvites
     @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
           Intrinsics.checkNotNullParameter(stream, "stream");
         // The reply is read through ExportedChatInvites.CREATOR by Serializer.readObject, with no
         // constructor-id switch in this method.
         return (TlObject)Serializer.readObject(ExportedChatInvites.CREATOR, stream);
     }

     public int hashCode() {
        int __result = 0;
           // 1231 and 1237 are the values Boolean.hashCode uses. The nullable offsets hash as 0,
           // while peer and adminId are dereferenced and must be non-null.
           __result = __result * 31 + (this.revoked ? 1231 : 1237);
           __result = __result * 31 + this.peer.hashCode();
           __result = __result * 31 + this.adminId.hashCode();
           __result = __result * 31 + ((this.offsetDate == null) ? 0 : this.offsetDate.hashCode());
           __result = __result * 31 + ((this.offsetLink == null) ? 0 : this.offsetLink.hashCode());
           __result = __result * 31 + this.limit;
         return __result;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return("GetExportedChatInvites(revoked=" + this.revoked + ", peer=" + this.peer + ", adminId=" + this.adminId + ", offsetDate=" + this.offsetDate + ", offsetLink=" + this.offsetLink + ", limit=" + this.limit + ')');
    }

   @Override
   public int getSize() {
      // The constructor id.
      int baseSize = 4;
      baseSize += this.peer == null ? 0 : this.peer.getSize();
      baseSize += this.adminId == null ? 0 :this.adminId.getSize();
      // 4 bytes for the flags word. writeBody puts it before peer, but only the total matters
      // here.
      baseSize += 4;

      // Same pair condition as writeBody, so the size includes the offsets exactly when they are
      // written.
      if (this.offsetDate != null && this.offsetLink != null) {
         baseSize += 4;
         int len = Utf8Utils.utf8Length(this.offsetLink);
         int strSize;
         // Strings shorter than 254 bytes take a 1-byte length prefix and longer ones 4 bytes.
         // Example: a 5-byte link gives 6, padded to 8; a 300-byte link gives 304, which is
         // already aligned.
         if (len < 254) {
            strSize = 1 + len;
         } else {
            strSize = 4 + len;
         } 
         // the string itself is padded to a multiple of 4 bytes
         int rem = strSize % 4;
         strSize += (rem == 0) ? 0 : (4 - rem);
         baseSize += strSize;
      } 
      // 4 bytes for limit.
      baseSize += 4;
      return baseSize;
   }

    /**
     * Uses shared stub singletons so peer and adminId are never null. The offsets stay null and
     * limit is 0, so the flags word written is 0.
     */
    public GetExportedChatInvites() {
        this(false, (Peer3)EmptyInputStub.INSTANCE, (InputPaymentCredentialsBase)EmptyMessage.INSTANCE, null, null, 0);
    }
}

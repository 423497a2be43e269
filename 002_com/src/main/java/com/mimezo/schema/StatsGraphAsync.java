/*
 * Wraps a single token string, written with writeString. getSize predicts the encoded length from
 * the token's UTF-8 byte count. equals tolerates a null token through areEqual, but hashCode,
 * writeBody and getSize dereference it.
 */
package com.mimezo.schema;

public final class StatsGraphAsync implements StatsGraph {
   public static final ObjectDecoder FACTORY = new ObjectDecoder(15);
   public String token;

   @Override
   public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeString(this.token);
   }

   @Override
   public final int getConstructorId() {
      return 1244130093;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatsGraphAsync)) {
         return false;
      } else {
         return kotlin.jvm.internal.Intrinsics.areEqual(this.token, ((StatsGraphAsync)other).token);
      }
   }

   @Override
   public final int hashCode() {
      return this.token.hashCode();
   }

   @Override
   public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
      com.mimezo.tl.helper.Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return com.mimezo.tl.helper.Serializer.closeWithString(new StringBuilder("StatsGraphAsync(token="), this.token, ')');
   }

   @Override
   public final int getSize() {
      // Length prefix takes 1 byte below 254 bytes, else 4; then padded to a multiple of 4
      int length = com.mimezo.homecountry.Utf8Utils.utf8Length(this.token);
      if (length < 254) {
         length++;
      } else {
         length += 4;
      }
      int remainder = length & 3;
      // For example, a 5-byte token becomes 6 with the prefix, remainder 2, padded to 8, plus 4
      // gives 12. A 254-byte token becomes 258, padded to 260, giving 264.
      return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
   }
}

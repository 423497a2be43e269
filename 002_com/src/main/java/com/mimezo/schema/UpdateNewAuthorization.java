/*
 * Update whose hash is always written, while date, device and location form one optional group
 * guarded by a single flags bit. writeBody sets the bit only when unconfirmed is true and all
 * three optional values are non-null, then writes the group. Otherwise it writes flags 0 and the
 * hash alone. getSize applies the same condition, so its count matches what writeBody emits.
 * equals and hashCode cover every field whatever the flags, so two instances that serialize
 * identically can still compare unequal.
 */
package com.mimezo.schema;

public final class UpdateNewAuthorization implements Update2 {
   public static final ObjectDeserializer FACTORY = new ObjectDeserializer(1);
   public boolean unconfirmed;
   public long hash;
   /**
    * The only final field. The other fields may be reassigned after construction, which changes
    * the flags writeBody derives.
    */
   public final Integer date;
   public String device;
   public String location;

   public UpdateNewAuthorization(boolean unconfirmed, long hash, Integer date, String device, String location) {
      this.unconfirmed = unconfirmed;
      this.hash = hash;
      this.date = date;
      this.device = device;
      this.location = location;
   }

   @Override
   public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      boolean unconfirmed = this.unconfirmed;
      Integer date = this.date;
      int flags;
      // All four conditions must hold. For example, unconfirmed true with location null gives
      // flags 0, so date and device are not written either.
      if (unconfirmed && date != null && this.device != null && this.location != null) {
         flags = 1;
      } else {
         flags = 0;
      }
      stream.writeInt32(flags);
      stream.writeInt64(this.hash);
      // The three checks share one flags value, so the group is written whole or not at all, in
      // the order date, device, location.
      if (flags != 0) {
         com.mimezo.tl.helper.Serializer.writeInteger(date, stream);
      }
      if (flags != 0) {
         String device = this.device;
         // Cannot fail while flags is nonzero, because the flags test already required device to
         // be non-null.
         kotlin.jvm.internal.Intrinsics.checkNotNull(device);
         stream.writeString(device);
      }
      if (flags != 0) {
         String location = this.location;
         kotlin.jvm.internal.Intrinsics.checkNotNull(location);
         stream.writeString(location);
      }
   }

   @Override
   public final int getConstructorId() {
      return -1991136273;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateNewAuthorization)) {
         return false;
      } else {
         UpdateNewAuthorization update = (UpdateNewAuthorization)other;
         if (this.unconfirmed != update.unconfirmed) {
            return false;
         } else if (this.hash != update.hash) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, update.date)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.device, update.device)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.location, update.location);
         }
      }
   }

   @Override
   public final int hashCode() {
      // 1231 and 1237 are the hashes Boolean uses for true and false.
      int result = (this.unconfirmed ? 1231 : 1237) * 31;
      long hash = this.hash;
      Integer date = this.date;
      result = ((result + (int)(hash ^ hash >>> 32)) * 31 + (date == null ? 0 : date.hashCode())) * 31;
      String device = this.device;
      result = (result + (device == null ? 0 : device.hashCode())) * 31;
      String location = this.location;
      return result + (location != null ? location.hashCode() : 0);
   }

   @Override
   public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
      com.mimezo.tl.helper.Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return com.mimezo.tl.helper.Serializer.closeWithString(new StringBuilder("UpdateNewAuthorization(unconfirmed=").append(this.unconfirmed).append(", hash=").append(this.hash).append(", date=").append(this.date).append(", device=").append(this.device).append(", location="), this.location, ')');
   }

   @Override
   public final int getSize() {
      boolean unconfirmed = this.unconfirmed;
      int size = 0;
      // Mirrors the flags test in writeBody. When it fails, only the fixed 16 bytes added at the
      // end are counted.
      if (unconfirmed && this.date != null) {
         String device = this.device;
         if (device != null && this.location != null) {
            // Length prefix takes 1 byte below 254 bytes, else 4; then padded to a multiple of 4
            int deviceLength = com.mimezo.homecountry.Utf8Utils.utf8Length(device);
            if (deviceLength < 254) {
               deviceLength++;
            } else {
               deviceLength += 4;
            }
            int deviceRemainder = deviceLength & 3;
            // For example, a 10-byte device becomes 11 with the prefix, is padded to 12, and with
            // the trailing 4 gives 16.
            int deviceSize = deviceLength + (deviceRemainder == 0 ? 0 : 4 - deviceRemainder) + 4;
            String location = this.location;
            if (location != null) {
               int locationLength = com.mimezo.homecountry.Utf8Utils.utf8Length(location);
               if (locationLength < 254) {
                  locationLength++;
               } else {
                  locationLength += 4;
               }
               int locationRemainder = locationLength & 3;
               // The padding is stored into size first and the prefixed length added after, giving
               // the same padded total as for device. For example, 300 bytes becomes 304, already
               // aligned, so no padding is added.
               if (locationRemainder != 0) {
                  size = 4 - locationRemainder;
               }
               size += locationLength;
            }
            size += deviceSize;
         }
      }
      // Fixed part: 12 bytes for the flags word and the int64 hash, plus the 4 counted outside the
      // body.
      size += 16;
      return size;
   }
}

/*
 * Models a live location attachment made of a geo object, a period and two optional integers,
 * heading and proximity radius, and writes it to an AbstractSerializedData stream. writeBody
 * builds a flags word from which optional fields are non-null, then writes geo, heading when
 * present, period, and radius when present. getSize adds up the same pieces, so it has to change
 * whenever writeBody's layout does. write passes the whole object to Serializer.writeBoxed instead
 * of calling writeBody itself. equals, hashCode and toString all cover the same four fields.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;

public final class MessageMediaGeoLive implements MessageTypeMarker, TlMessageMedia {
   public static final TlObjectReader FACTORY = new TlObjectReader(19);
   public DocumentAttributeType geo;
   public Integer heading;
   public int period;
   public Integer proximityNotificationRadius;

   public MessageMediaGeoLive() {
      // The no-argument form fills geo with NullObject.INSTANCE rather than null, so the check in
      // the main constructor passes and writeBody and hashCode have an object to call.
      this(NullObject.INSTANCE, (Integer)null, 0, (Integer)null);
   }

   public MessageMediaGeoLive(DocumentAttributeType geo, Integer heading, int period, Integer proximityNotificationRadius) {
      super();
      // geo is required because writeBody and hashCode call it directly; heading and
      // proximityNotificationRadius may be null, and null means absent on the wire.
      Intrinsics.checkNotNullParameter(geo, "geo");
      this.geo = geo;
      this.heading = heading;
      this.period = period;
      this.proximityNotificationRadius = proximityNotificationRadius;
   }

   @Override
   public final int getConstructorId() {
      return -1186937242;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Presence is judged only by nullness, not by value, so a heading of 0 still sets bit 0. For
      // example, heading 90 with no radius gives flags 1, and both set give 3.
      boolean hasHeading;
      if (this.heading != null) {
         hasHeading = true;
      } else {
         hasHeading = false;
      }

      boolean hasRadius;
      if (this.proximityNotificationRadius != null) {
         hasRadius = true;
      } else {
         hasRadius = false;
      }

      // bit 0: heading present, bit 1: proximity radius present
      stream.writeInt32((hasRadius ? 2 : 0) | (hasHeading ? 1 : 0));
      this.geo.write(stream);
      if (hasHeading) {
         Serializer.writeOptionalInt(this.heading, stream);
      }

      // period has no flag and is written every time, between the two optional ints, so the layout
      // is flags, geo, heading if bit 0, period, then radius if bit 1.
      stream.writeInt32(this.period);
      if (hasRadius) {
         Serializer.writeOptionalInt(this.proximityNotificationRadius, stream);
      }

   }

   public final DocumentAttributeType getGeo() {
      return this.geo;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MessageMediaGeoLive)) {
         return false;
      } else {
         MessageMediaGeoLive that = (MessageMediaGeoLive)other;
         if (!Intrinsics.areEqual(this.geo, that.geo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.heading, that.heading)) {
            return false;
         } else if (this.period != that.period) {
            return false;
         } else {
            return Intrinsics.areEqual(this.proximityNotificationRadius, that.proximityNotificationRadius);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.geo.hashCode();
      Integer value = this.heading;
      int radiusHash = 0;
      int headingHash;
      if (value == null) {
         headingHash = 0;
      } else {
         headingHash = value.hashCode();
      }

      // Folds geo, heading, period and radius in that order with multiplier 31; a null optional
      // contributes 0.
      result = (result * 31 + headingHash) * 31 + this.period;
      value = this.proximityNotificationRadius;
      if (value != null) {
         radiusHash = value.hashCode();
      }

      return result * 31 + radiusHash;
   }

   @Override
   public final int getSize() {
      int headingSize;
      if (this.heading == null) {
         headingSize = 0;
      } else {
         headingSize = 4;
      }

      int radiusSize;
      if (this.proximityNotificationRadius == null) {
         radiusSize = 0;
      } else {
         radiusSize = 4;
      }

      TlObject geoObject = this.geo;
      int geoSize;
      if (geoObject != null) {
         geoSize = geoObject.getSize();
      } else {
         geoSize = 0;
      }

      // Each optional int adds 4 only when it is non-null, matching writeBody's conditions, and a
      // null geo counts as 0. Example: heading set, radius null and a geo of size 20 give 4 + 8 +
      // 0 + 20 + 4 = 36.
      return headingSize + 8 + radiusSize + geoSize + 4;
   }

   @Override
   public final String toString() {
      return ToStringHelper.appendObjectAndFinish(new StringBuilder("MessageMediaGeoLive(geo=").append(this.geo).append(", heading=")
            .append(this.heading).append(", period=").append(this.period).append(", proximityNotificationRadius="), this.proximityNotificationRadius, ')');
   }
}

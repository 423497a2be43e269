/*
 * Fieldless TL value that implements both SponsoredMessageType and TopPeerCategory, so one
 * INSTANCE serves wherever either type is expected. read returns that singleton without reading,
 * and writeBody is empty, leaving only the framing from Serializer.writeObject. Type-based equals
 * and a constant hash make every instance equal to it.
 */
package com.mimezo.schema;

public final class TopPeerCategoryChannels implements SponsoredMessageType, com.mimezo.tl2.BareFactory, TopPeerCategory {
   /**
    * Single shared value returned by read for both roles this class fills.
    */
   public static final TopPeerCategoryChannels INSTANCE = new TopPeerCategoryChannels();

   @Override
   public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      return INSTANCE;
   }

   @Override
   public final int getConstructorId() {
      return 371037736;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof TopPeerCategoryChannels;
      }
   }

   @Override
   public final com.mimezo.tl2.TlObject create(int id, com.mimezo.tgnet.AbstractSerializedData stream, boolean storesConstructorId) {
      return com.mimezo.tl.helper.Serializer.createObject(this, id, stream, storesConstructorId);
   }

   @Override
   public final com.mimezo.tl2.TlObject createPartial(int id, com.mimezo.tgnet.AbstractSerializedData stream) {
      return com.mimezo.tl.helper.Serializer.createPartialObject(this, id, stream);
   }

   @Override
   public final int hashCode() {
      return 1361624017;
   }

   @Override
   public final com.mimezo.tl2.TlObject readPartial(int id, com.mimezo.tgnet.AbstractSerializedData stream) {
      return com.mimezo.tl.helper.Serializer.createPartialObject(this, id, stream);
   }

   @Override
   public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
      com.mimezo.tl.helper.Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return "TopPeerCategoryChannels";
   }

   @Override
   public final int getSize() {
      return 4;
   }
}

/*
 * Stands for a push kind with no data of its own. Serialization writes an empty body,
 * deserialization returns the shared INSTANCE without reading, and equality depends on type alone.
 * Reads go through Serializer, with this class supplied as the BareFactory, on either the checked
 * path with its exception flag or the unchecked path.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindGeoLivePending implements PushKind, BareFactory {
   public static final PushKindGeoLivePending INSTANCE = new PushKindGeoLivePending();

   public PushKindGeoLivePending() {
   }

   @Override
   public final TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
      // Forwards the exception flag to readChecked and casts the result to this type.
      return (PushKindGeoLivePending)Serializer.readChecked(this, constructor, stream, exception);
   }

   @Override
   public final TlObject createPartial(int constructor, AbstractSerializedData stream) {
      // The partial variants share readUnchecked and never see the exception flag.
      return (PushKindGeoLivePending)Serializer.readUnchecked(this, constructor, stream);
   }

   @Override
   public final TlObject readPartial(int constructor, AbstractSerializedData stream) {
      return (PushKindGeoLivePending)Serializer.readUnchecked(this, constructor, stream);
   }

   @Override
   public final int getConstructorId() {
      return -1349918686;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final int getSize() {
      // 4 bytes are counted even though the body is empty; they come from what write adds.
      return 4;
   }

   @Override
   public final TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The stream is checked for null only, and the same INSTANCE is returned each time.
      return INSTANCE;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final boolean equals(Object other) {
      // Equality by type keeps equals and the fixed hashCode consistent.
      return this == other ? true : other instanceof PushKindGeoLivePending;
   }

   @Override
   public final int hashCode() {
      return -165871492;
   }

   @Override
   public final String toString() {
      return "PushKindGeoLivePending";
   }
}

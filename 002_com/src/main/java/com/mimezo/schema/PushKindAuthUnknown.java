/*
 * Represents a push kind with no fields. writeBody emits nothing, read hands back the shared
 * INSTANCE without consuming bytes, and every instance equals every other. The class also acts as
 * its own BareFactory, so Serializer.readChecked and readUnchecked receive it as the source of the
 * returned object.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindAuthUnknown implements PushKind, BareFactory {
   public static final PushKindAuthUnknown INSTANCE = new PushKindAuthUnknown();

   public PushKindAuthUnknown() {
   }

   @Override
   public final TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
      // The exception flag goes straight to readChecked; the cast assumes that helper returns this
      // type.
      return (PushKindAuthUnknown)Serializer.readChecked(this, constructor, stream, exception);
   }

   @Override
   public final TlObject createPartial(int constructor, AbstractSerializedData stream) {
      // The partial paths skip the checked read, and both createPartial and readPartial call the
      // same helper.
      return (PushKindAuthUnknown)Serializer.readUnchecked(this, constructor, stream);
   }

   @Override
   public final TlObject readPartial(int constructor, AbstractSerializedData stream) {
      return (PushKindAuthUnknown)Serializer.readUnchecked(this, constructor, stream);
   }

   @Override
   public final int getConstructorId() {
      return 2085864314;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final int getSize() {
      // The body is empty, so these 4 bytes are all written outside writeBody.
      return 4;
   }

   @Override
   public final TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Only a null stream is rejected; nothing is read, so the caller's stream position is
      // unchanged.
      return INSTANCE;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final boolean equals(Object other) {
      // Comparing by type alone agrees with the constant hashCode.
      return this == other ? true : other instanceof PushKindAuthUnknown;
   }

   @Override
   public final int hashCode() {
      return -1470246080;
   }

   @Override
   public final String toString() {
      return "PushKindAuthUnknown";
   }
}

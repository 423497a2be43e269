/*
 * Models a push kind with no fields. The body written is empty, reading returns the shared
 * INSTANCE and consumes nothing, and any two instances compare equal. As its own BareFactory it
 * passes itself to Serializer's checked reader, together with the exception flag, or to the
 * unchecked one.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindMiniAppText implements PushKind, BareFactory {
   public static final PushKindMiniAppText INSTANCE = new PushKindMiniAppText();

   public PushKindMiniAppText() {
   }

   @Override
   public final TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
      // The exception flag passes through unchanged; the returned object is cast to this type.
      return (PushKindMiniAppText)Serializer.readChecked(this, constructor, stream, exception);
   }

   @Override
   public final TlObject createPartial(int constructor, AbstractSerializedData stream) {
      // Both partial methods rely on readUnchecked, so their results match.
      return (PushKindMiniAppText)Serializer.readUnchecked(this, constructor, stream);
   }

   @Override
   public final TlObject readPartial(int constructor, AbstractSerializedData stream) {
      return (PushKindMiniAppText)Serializer.readUnchecked(this, constructor, stream);
   }

   @Override
   public final int getConstructorId() {
      return -231879878;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final int getSize() {
      // writeBody adds no bytes, so the 4 counted here all come from outside the body.
      return 4;
   }

   @Override
   public final TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Nothing is read from the stream, and each call returns the same INSTANCE.
      return INSTANCE;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final boolean equals(Object other) {
      // Equal by type, in line with the constant hashCode.
      return this == other ? true : other instanceof PushKindMiniAppText;
   }

   @Override
   public final int hashCode() {
      return -7141291;
   }

   @Override
   public final String toString() {
      return "PushKindMiniAppText";
   }
}

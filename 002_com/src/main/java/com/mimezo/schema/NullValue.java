/*
 * Represents a value with no fields: its body is empty, reading returns the shared INSTANCE
 * without touching the stream, and all instances compare equal. The class is its own BareFactory,
 * passing itself to Serializer.readChecked or readUnchecked so those helpers produce the result.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class NullValue implements TlSerializable, TlObject, BareFactory {
   public static final NullValue INSTANCE = new NullValue();

   public NullValue() {
   }

   @Override
   public final TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
      // The exception flag is passed unchanged to readChecked, and the result is cast back to
      // NullValue.
      return (NullValue)Serializer.readChecked(this, constructor, stream, exception);
   }

   @Override
   public final TlObject createPartial(int constructor, AbstractSerializedData stream) {
      return (NullValue)Serializer.readUnchecked(this, constructor, stream);
   }

   @Override
   public final TlObject readPartial(int constructor, AbstractSerializedData stream) {
      return (NullValue)Serializer.readUnchecked(this, constructor, stream);
   }

   @Override
   public final int getConstructorId() {
      return 1450380236;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final int getSize() {
      // The body writes nothing, so all 4 counted bytes lie outside writeBody.
      return 4;
   }

   @Override
   public final TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      return INSTANCE;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final boolean equals(Object other) {
      // Equality by type alone keeps equals consistent with the constant hashCode.
      return this == other ? true : other instanceof NullValue;
   }

   @Override
   public final int hashCode() {
      return 2015935131;
   }

   @Override
   public final String toString() {
      return "Null";
   }
}

/*
 * Stands for a call discard reason that carries no data: the body is empty, a read yields the
 * shared INSTANCE, and any two instances are equal. As a BareFactory it sends create,
 * createPartial and readPartial through Serializer with itself as the factory, and only the
 * checked path also takes the exception flag.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PhoneCallDiscardReasonNoPermissions implements MediaMarker, BareFactory, PhoneCallDiscardReason, TlPhoneCallDiscardReason {
   public static final PhoneCallDiscardReasonNoPermissions INSTANCE = new PhoneCallDiscardReasonNoPermissions();

   public PhoneCallDiscardReasonNoPermissions() {
   }

   @Override
   public final TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
      return (PhoneCallDiscardReasonNoPermissions)Serializer.readChecked(this, constructor, stream, exception);
   }

   @Override
   public final TlObject createPartial(int constructor, AbstractSerializedData stream) {
      // createPartial and readPartial both go through readUnchecked, so they behave alike; only
      // create uses the checked read.
      return (PhoneCallDiscardReasonNoPermissions)Serializer.readUnchecked(this, constructor, stream);
   }

   @Override
   public final TlObject readPartial(int constructor, AbstractSerializedData stream) {
      return (PhoneCallDiscardReasonNoPermissions)Serializer.readUnchecked(this, constructor, stream);
   }

   @Override
   public final int getConstructorId() {
      return -1522581946;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final int getSize() {
      // 4 bytes are counted although writeBody emits none, so the whole size comes from what write
      // adds around the empty body.
      return 4;
   }

   @Override
   public final TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The stream is only null-checked and no bytes are consumed; every call returns the same
      // INSTANCE.
      return INSTANCE;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final boolean equals(Object other) {
      // Type-only equality matches the fixed hashCode, so any instance can stand in for INSTANCE
      // in sets and maps.
      return this == other ? true : other instanceof PhoneCallDiscardReasonNoPermissions;
   }

   @Override
   public final int hashCode() {
      return -923610855;
   }

   @Override
   public final String toString() {
      return "PhoneCallDiscardReasonNoPermissions";
   }
}

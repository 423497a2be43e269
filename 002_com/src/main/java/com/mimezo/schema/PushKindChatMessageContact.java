/*
 * Describes a push kind that carries no payload: the body is empty, reading returns the single
 * shared INSTANCE, and instances are equal by type. As a BareFactory it lets Serializer build
 * results through readChecked, which also takes the exception flag, or through readUnchecked.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatMessageContact implements PushKind, BareFactory {
   public static final PushKindChatMessageContact INSTANCE = new PushKindChatMessageContact();

   public PushKindChatMessageContact() {
   }

   @Override
   public final TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
      // The boolean exception argument is forwarded as is; this method adds no checks of its own.
      return (PushKindChatMessageContact)Serializer.readChecked(this, constructor, stream, exception);
   }

   @Override
   public final TlObject createPartial(int constructor, AbstractSerializedData stream) {
      // Uses the unchecked reader, the same one readPartial calls.
      return (PushKindChatMessageContact)Serializer.readUnchecked(this, constructor, stream);
   }

   @Override
   public final TlObject readPartial(int constructor, AbstractSerializedData stream) {
      return (PushKindChatMessageContact)Serializer.readUnchecked(this, constructor, stream);
   }

   @Override
   public final int getConstructorId() {
      return -612550215;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public final int getSize() {
      // None of the 4 bytes comes from writeBody, which writes nothing.
      return 4;
   }

   @Override
   public final TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // No bytes are taken from the stream; callers always get the same INSTANCE.
      return INSTANCE;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final boolean equals(Object other) {
      // Any two instances are equal, which keeps equals in step with the constant hashCode below.
      return this == other ? true : other instanceof PushKindChatMessageContact;
   }

   @Override
   public final int hashCode() {
      return 662188051;
   }

   @Override
   public final String toString() {
      return "PushKindChatMessageContact";
   }
}

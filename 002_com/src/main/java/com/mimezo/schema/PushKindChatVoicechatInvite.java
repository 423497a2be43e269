/*
 * Describes a value with no fields. read always returns the shared INSTANCE, and create,
 * createPartial and readPartial pass the work to Serializer and cast what it returns to this
 * class. writeBody writes nothing, so the 4 bytes that getSize reports come from outside the body.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChatVoicechatInvite implements PushKind, BareFactory {
   public static final PushKindChatVoicechatInvite INSTANCE = new PushKindChatVoicechatInvite();

   public PushKindChatVoicechatInvite() {
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // The null check is the only work done, because the body is empty.
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public int getConstructorId() {
      return -1584025060;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // All instances are equal by type, and the constant hashCode matches that.
         return other instanceof PushKindChatVoicechatInvite;
      }
   }

   @Override
   public TlObject create(int constructorId, AbstractSerializedData stream, boolean withCid) {
      // A ClassCastException results if Serializer.create returns an object of another class.
      return (PushKindChatVoicechatInvite)Serializer.create(this, constructorId, stream, withCid);
   }

   @Override
   public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return (PushKindChatVoicechatInvite)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public int hashCode() {
      return 727997561;
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // No input is consumed. The shared instance stands for every decoded value.
      return INSTANCE;
   }

   @Override
   public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      return (PushKindChatVoicechatInvite)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "PushKindChatVoicechatInvite";
   }

   @Override
   public int getSize() {
      return 4;
   }
}

/*
 * A PushKind with no fields. Writing it adds nothing beyond what Serializer.writeBoxed
 * contributes, and reading it yields the shared INSTANCE. equals accepts any object of this class
 * and hashCode returns a constant, so the two stay consistent. create, readPartial and
 * createPartial all route through Serializer with this instance as the factory.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatMessagePhoto implements PushKind, BareFactory {
  public static final PushKindChatMessagePhoto INSTANCE = new PushKindChatMessagePhoto();

  @Override
  public final int getConstructorId() {
    return 366230355;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof PushKindChatMessagePhoto)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 700754661;
  }

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    // The null check is the only work done here. Because the body is empty, getSize returns
    // exactly 4.
    Intrinsics.checkNotNullParameter(stream, "stream");
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.writeBoxed(this, stream);
  }

  @Override
  public final int getSize() {
    return 4;
  }

  @Override
  public final String toString() {
    return "PushKindChatMessagePhoto";
  }

  @Override
  public final TlObject create(final int constructorId, final AbstractSerializedData stream,
      final boolean isBoxed) {
    return (PushKindChatMessagePhoto)Serializer.create(this, constructorId, stream, isBoxed);
  }

  @Override
  public final TlObject readPartial(final int constructorId, final AbstractSerializedData stream) {
    return (PushKindChatMessagePhoto)Serializer.readPartial(this, constructorId, stream);
  }

  @Override
  public final TlObject createPartial(final int constructorId, final AbstractSerializedData stream) {
    return (PushKindChatMessagePhoto)Serializer.readPartial(this, constructorId, stream);
  }

  @Override
  public final TlObject read(final AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    // No bytes are read here, so the stream position stays where the caller left it.
    return INSTANCE;
  }
}

/*
 * A fieldless PushKind value. Every instance compares equal and shares one fixed hash, writeBody
 * emits no bytes, and read hands back the shared INSTANCE without touching the stream. The create
 * and partial-read entry points defer to Serializer, passing this object as the factory. They cast
 * what comes back to this class, which throws if Serializer returns another type.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChannelMessageNotext implements PushKind, BareFactory {
  public static final PushKindChannelMessageNotext INSTANCE = new PushKindChannelMessageNotext();

  @Override
  public final int getConstructorId() {
    return 1666865694;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof PushKindChannelMessageNotext)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 1071038740;
  }

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.writeBoxed(this, stream);
  }

  @Override
  public final int getSize() {
    // The size is 4 bytes although writeBody writes none, the same 4-byte surplus over the body
    // found in the other getSize methods here.
    return 4;
  }

  @Override
  public final String toString() {
    return "PushKindChannelMessageNotext";
  }

  @Override
  public final TlObject create(final int constructorId, final AbstractSerializedData stream,
      final boolean isBoxed) {
    return (PushKindChannelMessageNotext)Serializer.create(this, constructorId, stream, isBoxed);
  }

  @Override
  public final TlObject readPartial(final int constructorId, final AbstractSerializedData stream) {
    return (PushKindChannelMessageNotext)Serializer.readPartial(this, constructorId, stream);
  }

  @Override
  public final TlObject createPartial(final int constructorId, final AbstractSerializedData stream) {
    return (PushKindChannelMessageNotext)Serializer.readPartial(this, constructorId, stream);
  }

  @Override
  public final TlObject read(final AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    return INSTANCE;
  }
}

/*
 * A stateless PushKind whose methods all return fixed results: a constant hash, a 4-byte size, an
 * empty body, and the shared INSTANCE when read. Because it holds no fields, equals treats every
 * instance of the class as the same value. Building from a stream goes through Serializer.create
 * or Serializer.readPartial with this object as the factory, and each result is cast to this
 * class.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindMessageFwds implements PushKind, BareFactory {
  public static final PushKindMessageFwds INSTANCE = new PushKindMessageFwds();

  @Override
  public final int getConstructorId() {
    return 973133118;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof PushKindMessageFwds)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -1353065595;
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
    return 4;
  }

  @Override
  public final String toString() {
    return "PushKindMessageFwds";
  }

  @Override
  public final TlObject create(final int constructorId, final AbstractSerializedData stream,
      final boolean isBoxed) {
    return (PushKindMessageFwds)Serializer.create(this, constructorId, stream, isBoxed);
  }

  @Override
  public final TlObject readPartial(final int constructorId, final AbstractSerializedData stream) {
    return (PushKindMessageFwds)Serializer.readPartial(this, constructorId, stream);
  }

  @Override
  public final TlObject createPartial(final int constructorId, final AbstractSerializedData stream) {
    // Uses the same Serializer.readPartial call as readPartial above, so the two methods return
    // identical results for identical input.
    return (PushKindMessageFwds)Serializer.readPartial(this, constructorId, stream);
  }

  @Override
  public final TlObject read(final AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    return INSTANCE;
  }
}

/*
 * A fieldless PushKind. Its byte form is only what Serializer.writeBoxed adds, since writeBody is
 * empty, and getSize reports the matching 4 bytes. Reading returns the shared INSTANCE without
 * consuming input. The factory methods pass this object to Serializer and cast the returned object
 * to this class. Any two instances are equal and hash to the same constant.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindPinnedNotext implements PushKind, BareFactory {
  public static final PushKindPinnedNotext INSTANCE = new PushKindPinnedNotext();

  @Override
  public final int getConstructorId() {
    return 442215627;
  }

  @Override
  public final boolean equals(Object other) {
    // The identity check is only a shortcut. The instanceof test alone decides the result, because
    // there are no fields to compare.
    if(this == other) return true;
    if(!(other instanceof PushKindPinnedNotext)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -677976472;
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
    return "PushKindPinnedNotext";
  }

  @Override
  public final TlObject create(final int constructorId, final AbstractSerializedData stream,
      final boolean isBoxed) {
    return (PushKindPinnedNotext)Serializer.create(this, constructorId, stream, isBoxed);
  }

  @Override
  public final TlObject readPartial(final int constructorId, final AbstractSerializedData stream) {
    return (PushKindPinnedNotext)Serializer.readPartial(this, constructorId, stream);
  }

  @Override
  public final TlObject createPartial(final int constructorId, final AbstractSerializedData stream) {
    return (PushKindPinnedNotext)Serializer.readPartial(this, constructorId, stream);
  }

  @Override
  public final TlObject read(final AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    return INSTANCE;
  }
}

package com.mimezo.schema;

import com.mimezo.check.Checks;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.stream.TlStream;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl.TlObject;

/**
 * Field-less singleton. Type identity alone decides equality, and the hash is constant.
 */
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

  /**
   * The empty body is correct because the constructor id says everything.
   */
  @Override
  public final void writeBody(TlStream stream) {
    Checks.checkParameter(stream, "stream");
  }

  @Override
  public final void write(TlStream stream) {
    Serializer.writeBoxed(this, stream);
  }

  @Override
  public final int getSize() {
    // Size is just the 4-byte constructor id.
    return 4;
  }

  @Override
  public final String toString() {
    return "PushKindMessageFwds";
  }

  @Override
  public final TlObject create(final int constructorId, final TlStream stream,
      final boolean isBoxed) {
    return (PushKindMessageFwds)Serializer.create(this, constructorId, stream, isBoxed);
  }

  @Override
  public final TlObject readPartial(final int constructorId, final TlStream stream) {
    return (PushKindMessageFwds)Serializer.readPartial(this, constructorId, stream);
  }

  /**
   * Mirrors readPartial, since this type has no body.
   */
  @Override
  public final TlObject readBody(final int constructorId, final TlStream stream) {
    return (PushKindMessageFwds)Serializer.readPartial(this, constructorId, stream);
  }

  /**
   * Returns INSTANCE without reading. Only the stream's null check runs.
   */
  @Override
  public final TlObject read(final TlStream stream) {
    Checks.checkParameter(stream, "stream");
    return INSTANCE;
  }
}

/*
 * Represents a value with no fields, so all that tells it apart is its class. writeBody writes
 * nothing, getSize is 4, equals holds for any two instances of the class, and read returns the
 * shared INSTANCE without consuming stream bytes. create, readPartial and createPartial delegate
 * to Serializer with this object as the factory and cast the result back to this class.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PrivacyKeyProfilePhoto implements PhotoInputType, BareFactory {
  public static final PrivacyKeyProfilePhoto INSTANCE = new PrivacyKeyProfilePhoto();

  @Override
  public final int getConstructorId() {
    return -1777000467;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof PrivacyKeyProfilePhoto)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 283127156;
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
    // This is 4 bytes even though writeBody writes none, the same 4-byte surplus over the body
    // that the other getSize methods here carry.
    return 4;
  }

  @Override
  public final String toString() {
    return "PrivacyKeyProfilePhoto";
  }

  @Override
  public final TlObject create(final int constructorId, final AbstractSerializedData stream,
      final boolean isBoxed) {
    return (PrivacyKeyProfilePhoto)Serializer.create(this, constructorId, stream, isBoxed);
  }

  @Override
  public final TlObject readPartial(final int constructorId, final AbstractSerializedData stream) {
    return (PrivacyKeyProfilePhoto)Serializer.readPartial(this, constructorId, stream);
  }

  @Override
  public final TlObject createPartial(final int constructorId, final AbstractSerializedData stream) {
    // Makes the same Serializer.readPartial call as readPartial, so both entry points behave
    // alike.
    return (PrivacyKeyProfilePhoto)Serializer.readPartial(this, constructorId, stream);
  }

  @Override
  public final TlObject read(final AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    return INSTANCE;
  }
}

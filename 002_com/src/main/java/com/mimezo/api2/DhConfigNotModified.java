/*
 * Wraps a single byte array and encodes it as a TL object whose body is just that array, which
 * getBytes also returns as the BytesResult value.
 */
package com.mimezo.api2;

import com.mimezo.format.ByteArrayFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

import java.util.Objects;

import java.util.Arrays;

public final class DhConfigNotModified implements BytesResult {
  public static final PacketFactory factory = new PacketFactory(1);

  public byte[] random;

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    stream.writeByteArray(this.random);
  }

  @Override
  public final int getConstructorId() {
    return -1058912715;
  }

  @Override
  public final byte[] getBytes() {
    return this.random;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof DhConfigNotModified) {
      // Compares array contents, not references, so two instances with equal bytes are equal, and
      // two null arrays also match.
      return Arrays.equals(this.random, ((DhConfigNotModified) obj).random);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(Arrays.hashCode(this.random));
  }

  @Override
  public final void write(AbstractSerializedData tlStream) {
    Serializer.serialize(this, tlStream);
  }

  @Override
  public final String toString() {
    StringBuilder d = new StringBuilder("DhConfigNotModified(random=");
    return ByteArrayFormatter.appendAndClose(this.random, d, ')');
  }

  @Override
  public final int getSize() {
    // The size is 4 for the constructor id plus the encoded array: a 1-byte length prefix below
    // 254 bytes or a 4-byte prefix otherwise, padded up to a multiple of 4. Example: 5 bytes
    // become 6, padded by 2 to 8, for 12 in total; 300 bytes become 304, need no padding, and give
    // 308. A null array adds nothing.
    byte[] bArr = this.random;
    int i = 0;
    int i2 = 4;
    if (bArr != null) {
      int length = bArr.length;
      boolean b = length < 254;
      if (b) length++;
      else length += 4;
      int i3 = length & 3;
      if (i3 != 0) i = 4 - i3;
      i2 += length + i;
    }
    return i2;
  }

}

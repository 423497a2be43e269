/*
 * Builds a TL method call made of a peer and a link string. writeBody emits the peer and then the
 * string, getSize gives that byte count, and equals, hashCode and toString use the same two
 * fields. The reply is read as one of two result objects, chosen by its leading constructor id.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetExportedChatInvite implements TlMethod {
  public static final TlObjectReader factory = new TlObjectReader(12);
  public Peer3 peerField;
  public String linkField;

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    peerField.write(stream);
    stream.writeString(linkField);
  }

  @Override
  public final int getConstructorId() {
    return 1937010524;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    GetExportedChatInvite getExportedChatInvite = obj instanceof GetExportedChatInvite ? (GetExportedChatInvite) obj : null;
    if (getExportedChatInvite != null) return Intrinsics.areEqual(peerField, getExportedChatInvite.peerField) && Intrinsics.areEqual(linkField, getExportedChatInvite.linkField);
    else return false;
  }

  @Override
  public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
    Intrinsics.checkNotNullParameter(stream, "stream");
    // The reply's first int is its constructor id. 410107472 is read with readEntryListBundle and
    // 572915951 with readInvitePair. Any other id throws UnknownConstructorException, passing that
    // id and an empty int array.
    int d = stream.readInt32(true);
    TlObject result;
    if (d != 410107472) {
      if (d == 572915951) {
        result = PacketFactory.readInvitePair(stream);
      } else {
        throw new UnknownConstructorException(d, new int[0]);
      }
    } else {
      result = PacketFactory.readEntryListBundle(stream);
    }
    return result;
  }

  @Override
  public final int hashCode() {
    // Needs both peerField and linkField to be non-null.
    return ((peerField.hashCode() * 31) + linkField.hashCode());
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.serialize(this, stream);
  }

  @Override
  public final String toString() {
    StringBuilder m = new StringBuilder("GetExportedChatInvite(peer=").append(peerField).append(", link=");
    return Serializer.appendAndClose(m, linkField, ')');
  }

  @Override
  public final int getSize() {
    // 4 for the constructor id plus the peer's own size, then the link as a TL string sized by its
    // UTF-8 byte count, not its char count. The string takes a 1-byte length prefix under 254
    // bytes or 4 otherwise, padded to a multiple of 4. Example: a 20-byte link becomes 21 and pads
    // to 24.
    int size = peerField.getSize() + 4;
    int length = Utf8Utils.utf8Length(linkField);
    boolean b = length < 254;
    if (b) length++;
    else length += 4;
    return size + (length + ((length & 3) == 0 ? 0 : 4 - (length & 3)));
  }

}

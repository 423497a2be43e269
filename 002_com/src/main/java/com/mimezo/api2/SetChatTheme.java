/*
 * Builds a TL method call that pairs a peer with an emoticon string and reads the reply as a
 * TlUpdates object. writeBody writes the peer and then the string, and getSize returns the byte
 * count of that layout. equals, hashCode and toString compare or print the same two fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TlUpdates;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class SetChatTheme implements TlMethod {
  public static final TypeReader factory = new TypeReader(15);
  public Peer3 peerField;
  public String emoticonField;

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    peerField.write(stream);
    stream.writeString(emoticonField);
  }

  @Override
  public final int getConstructorId() {
    return -432283329;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    SetChatTheme setChatTheme = obj instanceof SetChatTheme ? (SetChatTheme) obj : null;
    if (setChatTheme != null) return Intrinsics.areEqual(peerField, setChatTheme.peerField) && Intrinsics.areEqual(emoticonField, setChatTheme.emoticonField);
    else return false;
  }

  @Override
  public final TlObject parseResponse(NativeByteBuffer stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    // The reply must decode to a TlUpdates, or the cast fails.
    return (TlUpdates) Serializer.readObject(TlReader.listReader, stream);
  }

  @Override
  public final int hashCode() {
    // Needs both fields to be non-null, since hashCode is called on each directly.
    return ((peerField.hashCode() * 31) + emoticonField.hashCode());
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.serialize(this, stream);
  }

  @Override
  public final String toString() {
    StringBuilder r = new StringBuilder("SetChatTheme(peer=").append(peerField).append(", emoticon=");
    return Serializer.appendAndClose(r, emoticonField, ')');
  }

  @Override
  public final int getSize() {
    // 4 for the constructor id plus the peer size, then the emoticon as a TL string measured in
    // UTF-8 bytes, not chars. Example: a 4-byte emoticon becomes 5 with its length prefix and pads
    // by 3 to 8, for the peer size plus 12.
    int size = 4 + peerField.getSize();
    int length = Utf8Utils.utf8Length(emoticonField);
    boolean b = length < 254;
    if (b) length++;
    else length += 4;
    return size + (length + ((length & 3) == 0 ? 0 : 4 - (length & 3)));
  }

}

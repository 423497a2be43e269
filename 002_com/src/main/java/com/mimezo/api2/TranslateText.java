/*
 * Builds a TL method call that asks for translation into a target language. The source can be
 * messages named by a peer and an id list, a list of text objects, or both. writeBody sets flag
 * bits for the sources present and writes only those, always ending with the language string.
 * getSize mirrors that layout, and parseResponse reads a TranslateResult.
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

import java.util.ArrayList;
import java.util.Iterator;

public final class TranslateText implements TlMethod {
  public static final ObjectFactory factory = new ObjectFactory(4);
  public Peer3 peer;
  public ArrayList ids;
  public final ArrayList text;
  public String toLang;

  public TranslateText(Peer3 peer, ArrayList ids, ArrayList text, String toLang) {
    this.peer = peer;
    this.ids = ids;
    this.text = text;
    this.toLang = toLang;
  }

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    // The peer and ids go out only together: if either is null, neither is written and bit 1 stays
    // clear. Bit 2 marks the text list. Example: peer and ids set with text null gives flags 1.
    boolean hasPeer = peer != null && ids != null;
    boolean text = this.text != null;
    stream.writeInt32((hasPeer ? 1 : 0) | (text ? 2 : 0));
    if (hasPeer) {
      TlObject peerObject = peer;
      Intrinsics.checkNotNull(peerObject);
      peerObject.write(stream);
    }
    if (hasPeer) {
      Iterator iterator = Serializer.vectorIterator(this.ids, stream, 481674261);
      while (iterator.hasNext()) {
        stream.writeInt32(((Number) iterator.next()).intValue());
      }
    }
    if (text) {
      Iterator iterator2 = Serializer.vectorIterator(this.text, stream, 481674261);
      while (iterator2.hasNext()) {
        ((TlObject) iterator2.next()).write(stream);
      }
    }
    // toLang is written last and unconditionally, and hashCode also calls toLang.hashCode, so it
    // must be non-null.
    stream.writeString(toLang);
  }

  @Override
  public final int getConstructorId() {
    return 1662529584;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    TranslateText translateText = other instanceof TranslateText ? (TranslateText) other : null;
    if (translateText != null) {
      return Intrinsics.areEqual(peer, translateText.peer) && Intrinsics.areEqual(ids, translateText.ids) && Intrinsics.areEqual(text, translateText.text) && Intrinsics.areEqual(toLang, translateText.toLang);
    }
    return false;
  }

  @Override
  public final TlObject parseResponse(NativeByteBuffer stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    return (TranslateResult) Serializer.readObject(TlTypeFactory.FACTORY_10, stream);
  }

  @Override
  public final int hashCode() {
    Peer3 peer3 = peer;
    // A null peer, id list or text list adds 0 to the hash, folded with multiplier 31 in field
    // order.
    int hash = (peer3 == null ? 0 : peer3.hashCode()) * 31;
    ArrayList ids = this.ids;
    int list = ((ids == null ? 0 : ids.hashCode()) + hash) * 31;
    ArrayList text = this.text;
    return ((list + (text != null ? text.hashCode() : 0)) * 31) + toLang.hashCode();
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.serialize(this, stream);
  }

  @Override
  public final String toString() {
    StringBuilder r0 = new StringBuilder("TranslateText(peer=").append(peer).append(", id=").append(ids).append(", text=").append(text).append(", toLang=");
    return Serializer.appendAndClose(r0, toLang, ')');
  }

  @Override
  public final int getSize() {
    TlObject peerObject = peer;
    // size starts at 8 as the text vector header and drops to 0 when text is null. o2 later adds 8
    // for the constructor id and the flags word.
    int size = 8;
    int o = 0;
    // Peer and ids are counted only together, matching writeBody: the peer's size plus an 8-byte
    // id vector header and 4 per id.
    if (peerObject != null && this.ids != null) {
      int peerSize = peerObject.getSize();
      ArrayList idList = this.ids;
      int idsSize;
      if (idList == null) {
        idsSize = 0;
      } else {
        idsSize = 8;
        for (Object id : idList) {
          ((Number) id).intValue();
          idsSize += 4;
        }
      }
      o = peerSize + idsSize;
    }
    int o2 = o + 8;
    ArrayList list = text;
    if (list == null) {
      size = 0;
    } else {
      for (Object next : list) {
        size += ((TlObject) next).getSize();
      }
    }
    int i = ((size + o2));
    String str = toLang;
    // Example: a peer with 2 ids, no text and a 2-byte toLang give (peer + 16) + 8 + 0 + 4, since
    // the string becomes 3 bytes and pads to 4.
    if (str != null) {
      int i3 = 0;
      int length = Utf8Utils.utf8Length(str);
      boolean b = length < 254;
      if (b) length++;
      else length += 4;
      int i5 = length & 3;
      if (i5 != 0) i3 = 4 - i5;
      i += length + i3;
    }
    return i;
  }

}

/*
 * Builds a TL method call that stores a draft for a peer: an optional reply-to message id, the
 * message text, an optional entity list and a no-webpage option. writeBody packs the option and
 * the presence of the optional fields into a flags word, then writes the fields in wire order.
 * getSize computes the matching byte count. parseResponse expects a boolean constructor and
 * returns the BoolTrue or BoolFalse singleton.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class SaveDraft implements TlMethod {
  public static final ReaderFactory factory = new ReaderFactory(22);

  public boolean noWebpage;

  public Integer replyToMsgId;

  public Peer3 peerField;

  public String messageField;

  public ArrayList entitiesField;

  /**
   * Only peer is null-checked. replyToMsgId and entities are optional, and their presence drives
   * the flags written later.
   */
  public SaveDraft(boolean noWebpage, Integer replyToMsgId, Peer3 peer, String message, ArrayList entities) {
    Intrinsics.checkNotNullParameter(peer, "peer");
    this.noWebpage = noWebpage;
    this.replyToMsgId = replyToMsgId;
    this.peerField = peer;
    this.messageField = message;
    this.entitiesField = entities;
  }

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    boolean noWebpage = this.noWebpage;
    Integer replyToMsgId = this.replyToMsgId;
    boolean hasReplyTo = replyToMsgId != null;
    boolean entities = this.entitiesField != null;
    // Flag bits: replyToMsgId 1, noWebpage 2, entities 8. Example: a reply with entities and
    // noWebpage off gives 1 | 8 = 9.
    stream.writeInt32((noWebpage ? 2 : 0) | (hasReplyTo ? 1 : 0) | (entities ? 8 : 0));
    // Wire order is flags, the reply id if flagged, peer, message, then the entities vector if
    // flagged. Writing in another order would misplace every later field.
    if (hasReplyTo) Serializer.writeInteger(this.replyToMsgId, stream);
    peerField.write(stream);
    stream.writeString(messageField);
    if (entities) {
      Iterator iterator = Serializer.vectorIterator(entitiesField, stream, 481674261);
      while (iterator.hasNext()) ((TlObject) iterator.next()).write(stream);
    }
  }

  @Override
  public final int getConstructorId() {
    return -1137057461;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    SaveDraft saveDraft = other instanceof SaveDraft ? (SaveDraft) other : null;
    if (saveDraft == null) {
      return false;
    }
    return noWebpage == saveDraft.noWebpage && Intrinsics.areEqual(replyToMsgId, saveDraft.replyToMsgId) && Intrinsics.areEqual(peerField, saveDraft.peerField) && Intrinsics.areEqual(messageField, saveDraft.messageField) && Intrinsics.areEqual(entitiesField, saveDraft.entitiesField);
  }

  @Override
  public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
    Intrinsics.checkNotNullParameter(stream, "stream");
    int d = stream.readInt32(true);
    // -1720552011 maps to BoolTrue and -1132882121 to BoolFalse. Any other id throws
    // UnknownConstructorException.
    if (d != -1720552011) {
      if (d == -1132882121) return BoolFalse.INSTANCE;
      throw new UnknownConstructorException(d, new int[0]);
    } else return BoolTrue.INSTANCE;
  }

  @Override
  public final int hashCode() {
    int hashCode = (noWebpage ? 1231 : 1237) * 31;
    Integer replyToMsgId = this.replyToMsgId;
    // Null optional fields add 0 to the hash, and each step multiplies by 31 in field order.
    int h = (hashCode + (replyToMsgId == null ? 0 : replyToMsgId.hashCode())) * 31;
    h = Serializer.hashStep(ArrayToString.hashStep(peerField, h, 31), 31, messageField);
    ArrayList list = entitiesField;
    return h + (list != null ? list.hashCode() : 0);
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.serialize(this, stream);
  }

  @Override
  public final String toString() {
    StringBuilder m = new StringBuilder("SaveDraft(noWebpage=").append(noWebpage).append(", replyToMsgId=").append(replyToMsgId).append(", peer=").append(peerField).append(", message=").append(messageField).append(", entities=");
    return ArrayToString.appendAndClose(m, entitiesField, ')');
  }

  @Override
  public final int getSize() {
    // 8 covers the constructor id and flags, and the reply id adds 4 when present. The entities
    // vector starts at 8 for its header and adds each entity's size; a null list adds nothing.
    int size = (this.replyToMsgId == null ? 0 : 4) + 8;
    ArrayList list = entitiesField;
    int entitiesSize = 8;
    if (list == null) {
      entitiesSize = 0;
    } else {
      for (Object next : list) {
        entitiesSize += ((TlObject) next).getSize();
      }
    }
    int size2 = size + entitiesSize;
    TlObject peer = peerField;
    size2 += peer != null ? peer.getSize() : 0;
    String str = messageField;
    // A null message adds nothing. Otherwise its UTF-8 length takes a 1-byte prefix below 254
    // bytes or a 4-byte prefix above, then pads to a multiple of 4. Example: a 2-byte message
    // becomes 3 and pads by 1 to 4; a 300-byte message becomes 304.
    if (str != null) {
      int i = 0;
      int length = Utf8Utils.utf8Length(str);
      boolean b = length < 254;
      if (b) length++;
      else length += 4;
      int i3 = length & 3;
      if (i3 != 0) i = 4 - i3;
      size2 += length + i;
    }
    return size2;
  }

}

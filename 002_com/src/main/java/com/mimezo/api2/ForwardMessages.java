/*
 * Builds a TL method call that forwards a list of message ids from one peer to another. It also
 * carries boolean options, a list of random ids, an optional schedule date and an optional send-as
 * peer. The constructors and setters fill the fields. writeBody packs the options and the presence
 * of the optional fields into one flags word, then writes the fields in a fixed wire order.
 * getSize computes the byte count of the same layout, and parseResponse reads the reply as a
 * TlUpdates object.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TlUpdates;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class ForwardMessages implements TlMethod {
  public static final PacketFactory factory = new PacketFactory(22);
  public boolean silent;
  public final boolean background;
  public boolean dropAuthor;
  public boolean dropMediaCaptions;
  public final boolean noforwards;

  public Peer3 fromPeerField;
  public ArrayList idField;
  public ArrayList randomIdField;
  public Peer3 toPeerField;
  public Integer scheduleDateField;
  public final Peer3 sendAsField;
  public final boolean noFwdFrom;

  /**
   * Only fromPeer and toPeer are null-checked. id, randomId, scheduleDate and sendAs may be null
   * at construction, but writeBody reads the size of both lists, so those two must be non-null
   * before writing.
   */
  public ForwardMessages(boolean silent, boolean background, boolean dropAuthor, boolean dropMediaCaptions, boolean noforwards, Peer3 fromPeer, ArrayList id, ArrayList randomId, Peer3 toPeer, Integer scheduleDate, Peer3 sendAs, boolean noFwdFrom) {
    Intrinsics.checkNotNullParameter(fromPeer, "fromPeer");
    Intrinsics.checkNotNullParameter(toPeer, "toPeer");
    this.silent = silent;
    this.background = background;
    this.dropAuthor = dropAuthor;
    this.dropMediaCaptions = dropMediaCaptions;
    this.noforwards = noforwards;
    this.fromPeerField = fromPeer;
    this.idField = id;
    this.randomIdField = randomId;
    this.toPeerField = toPeer;
    this.scheduleDateField = scheduleDate;
    this.sendAsField = sendAs;
    this.noFwdFrom = noFwdFrom;
  }

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    boolean silent = this.silent;
    boolean dropAuthor = this.dropAuthor;
    boolean dropMediaCaptions = this.dropMediaCaptions;
    // The presence of scheduleDateField and sendAsField is captured once, so the flag bits and the
    // optional writes below always agree.
    boolean scheduleDate = this.scheduleDateField != null;
    TlObject sendAsPeer = this.sendAsField;
    boolean sendAs = sendAsPeer != null;
    // Flag bits: silent 32, background 64, scheduleDate 1024, dropAuthor 2048, dropMediaCaptions
    // 4096, sendAs 8192, noforwards 16384, and noFwdFrom takes the sign bit. Example: silent with
    // a schedule date gives 32 | 1024 = 1056.
    stream.writeInt32((silent ? 32 : 0) | (background ? 64 : 0) | (dropAuthor ? 2048 : 0) | (dropMediaCaptions ? 4096 : 0) | (this.noforwards ? 16384 : 0) | (scheduleDate ? 1024 : 0) | (sendAs ? 8192 : 0) | (this.noFwdFrom ? Integer.MIN_VALUE : 0));
    fromPeerField.write(stream);
    ArrayList id = this.idField;
    // Each vector is the vector marker int, then the element count, then the elements: ids as
    // 32-bit ints and random ids as 64-bit longs.
    stream.writeInt32(481674261);
    stream.writeInt32(id.size());
    Iterator iterator = id.iterator();
    while (iterator.hasNext()) {
      stream.writeInt32(((Number) iterator.next()).intValue());
    }
    ArrayList randomId = this.randomIdField;
    stream.writeInt32(481674261);
    stream.writeInt32(randomId.size());
    Iterator iterator2 = randomId.iterator();
    while (iterator2.hasNext()) {
      stream.writeInt64(((Number) iterator2.next()).longValue());
    }
    toPeerField.write(stream);
    // The optional fields come last and appear only when their flag bit is set, with the schedule
    // date before send-as.
    if (scheduleDate) Serializer.writeInteger(this.scheduleDateField, stream);
    if (sendAs) {
      Intrinsics.checkNotNull(sendAsPeer);
      sendAsPeer.write(stream);
    }
  }

  /**
   * Returns the live list rather than a copy, so changes made through it show up in the next
   * write.
   */
  public final ArrayList getRandomIds() {
    return this.randomIdField;
  }

  @Override
  public final int getConstructorId() {
    return (-869258997);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    ForwardMessages forwardMessages = other instanceof ForwardMessages ? (ForwardMessages) other : null;
    if (forwardMessages == null) return false;

    return silent == forwardMessages.silent && background == forwardMessages.background && dropAuthor == forwardMessages.dropAuthor && dropMediaCaptions == forwardMessages.dropMediaCaptions && noforwards == forwardMessages.noforwards && Intrinsics.areEqual(fromPeerField, forwardMessages.fromPeerField) && Intrinsics.areEqual(idField, forwardMessages.idField) && Intrinsics.areEqual(randomIdField, forwardMessages.randomIdField) && Intrinsics.areEqual(toPeerField, forwardMessages.toPeerField) && Intrinsics.areEqual(scheduleDateField, forwardMessages.scheduleDateField) && Intrinsics.areEqual(sendAsField, forwardMessages.sendAsField) && noFwdFrom == forwardMessages.noFwdFrom;
  }

  /**
   * Only turns dropAuthor on; turning it off means assigning the field directly.
   */
  public final void markDropAuthor() {
    this.dropAuthor = true;
  }

  public final void setScheduleDate(Integer num) {
    this.scheduleDateField = num;
  }

  @Override
  public final TlObject parseResponse(NativeByteBuffer stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    // The reply must decode to a TlUpdates, or the cast fails.
    return (TlUpdates) Serializer.readObject(TlReader.listReader, stream);
  }

  @Override
  public final int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false. They are folded in
    // field order with multiplier 31, and null optional fields count as 0.
    int flagsHash = (((((((((silent ? 1231 : 1237) * 31) + (background ? 1231 : 1237)) * 31) + (dropAuthor ? 1231 : 1237)) * 31) + (dropMediaCaptions ? 1231 : 1237)) * 31) + (noforwards ? 1231 : 1237)) * 31;
    int h1 = ArrayToString.hashStep(fromPeerField, flagsHash, 31);
    int o = ToStringAndHash.addHash(idField, h1, 31);
    int o1 = ToStringAndHash.addHash(randomIdField, o, 31);
    int h2 = ArrayToString.hashStep(toPeerField, o1, 31);
    Integer num = scheduleDateField;
    int an = (h2 + (num == null ? 0 : num.hashCode())) * 31;
    Peer3 sendAs = sendAsField;

    int i = sendAs != null ? sendAs.hashCode() : 0;
    return ((an + i) * 31) + (noFwdFrom ? 1231 : 1237);
  }

  public final void setSilent(boolean b) {
    this.silent = b;
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.serialize(this, stream);
  }

  public final void setToPeer(Peer3 peer3) {
    this.toPeerField = peer3;
  }

  @Override
  public final String toString() {
    StringBuilder m = new StringBuilder("ForwardMessages(silent=").append(silent).append(", background=").append(background).append(", dropAuthor=").append(dropAuthor).append(", dropMediaCaptions=").append(dropMediaCaptions).append(", noforwards=").append(noforwards).append(", fromPeer=").append(fromPeerField).append(", id=").append(idField).append(", randomId=");
    m.append(randomIdField).append(", toPeer=").append(toPeerField).append(", scheduleDate=").append(scheduleDateField).append(", sendAs=").append(sendAsField).append(", noFwdFrom=");
    return ToStringAndHash.appendAndClose(m, noFwdFrom, ')');
  }

  @Override
  public final int getSize() {
    // 8 covers the constructor id and the flags word, with 4 more when a schedule date is present.
    // A null peer counts as 0 bytes here.
    int size = (scheduleDateField == null ? 0 : 4) + 8;
    TlObject tlObject = sendAsField;
    int size2 = size + (tlObject != null ? tlObject.getSize() : 0);
    TlObject tlObject2 = this.fromPeerField;
    int size3 = size2 + (tlObject2 != null ? tlObject2.getSize() : 0);
    ArrayList list = this.idField;
    int idsSize;
    if (list == null) {
      idsSize = 0;
    } else {
      // A vector costs 8 bytes for its marker and count. The id vector then adds 4 per id, and the
      // random-id vector adds 8 per entry. Example: 3 ids and 3 random ids add 20 and 32 bytes. A
      // null list counts as 0.
      idsSize = 8;
      for (Object next : list) {
        ((Number) next).intValue();
        idsSize += 4;
      }
    }
    int o = size3 + idsSize;
    ArrayList list2 = randomIdField;
    int i3 = 8;
    if (list2 == null) {
      i3 = 0;
    } else {
      Iterator iterator = list2.iterator();
      while (iterator.hasNext()) {
        ((Number) iterator.next()).longValue();
        i3 += 8;
      }
    }
    int size4 = o + i3;
    TlObject tlObject3 = toPeerField;

    return size4 + (tlObject3 != null ? tlObject3.getSize() : 0);
  }

  // The empty peer serves as both source and destination until real peers are set.
  public ForwardMessages() {
    // All flags start false, both lists start empty, and there is no schedule date or send-as
    // peer.
    this(false, false, false, false, false, EmptyInputStub.INSTANCE, new ArrayList(), new ArrayList(), EmptyInputStub.INSTANCE, null, null, false);
  }

}

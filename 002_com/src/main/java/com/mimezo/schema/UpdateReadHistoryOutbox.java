/*
 * Pairs a peer object with three ints, maxId, pts and ptsCount. It writes the peer through the
 * peer's own write, followed by the ints. The constructor requires a non-null peer, while pts and
 * ptsCount are final and fixed at construction; peer and maxId stay public and can be reassigned.
 * getSize adds the peer's own size to a fixed 16, and equals and hashCode cover all four fields.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class UpdateReadHistoryOutbox implements Update2 {
  public static final ObjectDeserializer CREATOR = new ObjectDeserializer(24);

  public MessageEntityBase peer;

  public int maxId;

  public final int pts;

  public final int ptsCount;

  @Override
  public final int getConstructorId() {
    return 791617983;
  }

  public UpdateReadHistoryOutbox(final MessageEntityBase peer, final int maxId,
      final int pts, final int ptsCount) {
    // Rejecting null here lets writeBody and hashCode call peer methods directly. The public field
    // can still be reassigned afterwards.
    Intrinsics.checkNotNullParameter(peer, "peer");
    this.peer=peer;
    this.maxId=maxId;
    this.pts=pts;
    this.ptsCount=ptsCount;
  }

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    // The peer's bytes come first, so where the ints start depends on the peer's size.
    this.peer.write(stream);
    stream.writeInt32(this.maxId);
    stream.writeInt32(this.pts);
    stream.writeInt32(this.ptsCount);
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof UpdateReadHistoryOutbox)) return false;
    UpdateReadHistoryOutbox that=(UpdateReadHistoryOutbox)other;
    if(!Intrinsics.areEqual(this.peer, that.peer)) return false;
    if(this.maxId!=that.maxId) return false;
    if(this.pts!=that.pts) return false;
    if(this.ptsCount!=that.ptsCount) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int value=0;
    value=31*value+(this.peer.hashCode());
    value=31*value+(this.maxId);
    value=31*value+(this.pts);
    value=31*value+(this.ptsCount);
    return value;
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.writeBoxed(this, stream);
  }

  @Override
  public final int getSize() {
    int total=16;
    TlObject local=this.peer;
    // Example: a peer reporting 12 bytes gives 16 + 12 = 28. The 16 is the three ints plus 4 bytes
    // beyond what writeBody emits.
    total+=local != null?local.getSize():0;
    return total;
  }

  @Override
  public final String toString() {
    StringBuilder sb=new StringBuilder();
    sb.append("UpdateReadHistoryOutbox(");
    sb.append("peer");
    sb.append('=');
    sb.append(this.peer);
    sb.append(',');
    sb.append(' ');
    sb.append("maxId");
    sb.append('=');
    sb.append(this.maxId);
    sb.append(',');
    sb.append(' ');
    sb.append("pts");
    sb.append('=');
    sb.append(this.pts);
    sb.append(',');
    sb.append(' ');
    sb.append("ptsCount");
    sb.append('=');
    sb.append(this.ptsCount);
    sb.append(')');
    return sb.toString();
  }
}

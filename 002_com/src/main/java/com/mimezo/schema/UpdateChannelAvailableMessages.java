/*
 * Holds a channel id and a minimum message id, and writes them as an 8-byte long followed by a
 * 4-byte int. Its size is a fixed 16 bytes. equals and hashCode compare and mix both fields, and
 * write hands the framing to Serializer.writeBoxed.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class UpdateChannelAvailableMessages implements Update2 {
  public static final ObjectFactory CREATOR = new ObjectFactory(15);

  public long channelId;

  public int availableMinId;

  @Override
  public final int getConstructorId() {
    return -1304443240;
  }

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    stream.writeInt64(this.channelId);
    stream.writeInt32(this.availableMinId);
  }

  public final long getChannelId() {
    return this.channelId;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof UpdateChannelAvailableMessages)) return false;
    UpdateChannelAvailableMessages that=(UpdateChannelAvailableMessages)other;
    if(this.channelId!=that.channelId) return false;
    if(this.availableMinId!=that.availableMinId) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int value=0;
    // Folding the long's upper 32 bits into the lower ones with xor matches Long.hashCode, so the
    // high bits of channelId also affect the hash.
    value=31*value+(int)(this.channelId^(this.channelId>>>32));
    value=31*value+(this.availableMinId);
    return value;
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.writeBoxed(this, stream);
  }

  @Override
  public final int getSize() {
    // 16 is the long (8) and the int (4) plus 4 bytes beyond what writeBody emits.
    return 16;
  }

  @Override
  public final String toString() {
    StringBuilder sb=new StringBuilder();
    sb.append("UpdateChannelAvailableMessages(");
    sb.append("channelId");
    sb.append('=');
    sb.append(this.channelId);
    sb.append(',');
    sb.append(' ');
    sb.append("availableMinId");
    sb.append('=');
    sb.append(this.availableMinId);
    sb.append(')');
    return sb.toString();
  }
}

/*
 * Holds one connection entry: an id, ip and ipv6 strings, a port, a username, a password and two
 * boolean flags. writeBody packs the booleans into one flags int and then writes the other fields
 * in a fixed order. getSize follows that same layout, so a change to writeBody needs a matching
 * change there. equals and hashCode compare and mix the same eight fields, and write passes the
 * object to Serializer.writeBoxed.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlPayload;

public final class PhoneConnectionWebrtc implements TlPayload {
  public static final ObjectCodec2 CONSTRUCTOR = new ObjectCodec2(26);

  public boolean turn;

  public boolean stun;

  public long id;

  public String ip;

  public String ipv6;

  public int port;

  public String username;

  public String password;

  @Override
  public final int getConstructorId() {
    return 1667228533;
  }

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    // turn sets bit 0 and stun sets bit 1, so both true gives 3 and only stun gives 2.
    stream.writeInt32((this.turn?1:0) | (this.stun?2:0));
    stream.writeInt64(this.id);
    // Reordering or dropping any of these writes changes the byte layout that getSize assumes.
    stream.writeString(this.ip);
    stream.writeString(this.ipv6);
    stream.writeInt32(this.port);
    stream.writeString(this.username);
    stream.writeString(this.password);
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof PhoneConnectionWebrtc)) return false;
    PhoneConnectionWebrtc that=(PhoneConnectionWebrtc)other;
    if(this.turn!=that.turn) return false;
    if(this.stun!=that.stun) return false;
    if(this.id!=that.id) return false;
    if(!Intrinsics.areEqual(this.ip, that.ip)) return false;
    if(!Intrinsics.areEqual(this.ipv6, that.ipv6)) return false;
    if(this.port!=that.port) return false;
    if(!Intrinsics.areEqual(this.username, that.username)) return false;
    if(!Intrinsics.areEqual(this.password, that.password)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int value=0;
    // 1231 and 1237 are what Boolean.hashCode returns for true and false. The id line folds the
    // long's high and low halves as Long.hashCode does, so the result matches a hash built from
    // boxed fields.
    value=31*value+(this.turn?1231:1237);
    value=31*value+(this.stun?1231:1237);
    value=31*value+(int)(this.id^(this.id>>>32));
    value=31*value+(ip.hashCode());
    value=31*value+(ipv6.hashCode());
    value=31*value+(this.port);
    value=31*value+(username.hashCode());
    value=31*value+(password.hashCode());
    return value;
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.writeBoxed(this, stream);
  }

  @Override
  public final int getSize() {
    // Each string takes a 1-byte length prefix (4 bytes from 254 on) and is padded to 4 bytes.
    int ipLength=Utf8Utils.utf8Length(ip);
    // Example: a 5-byte ip becomes 6 with its prefix, and remainder 2 adds 2 padding bytes, 8 in
    // all. A 300-byte ip becomes 304, which is already aligned.
    if(ipLength < 254) {
      ipLength++;
    } else {
      ipLength+=4;
    }
    int ipRemainder=ipLength & 3;
    // The fixed part is 20 bytes. It is made of 16 here (the flags int, the 8-byte id and 4 bytes
    // beyond what writeBody emits) plus the 4 passed to Serializer.sum below for the port.
    int total=ipLength+(ipRemainder == 0 ? 0 : 4-ipRemainder)+16;
    int ipv6Length=Utf8Utils.utf8Length(ipv6);
    if(ipv6Length < 254) {
      ipv6Length++;
    } else {
      ipv6Length+=4;
    }
    int ipv6Remainder=ipv6Length & 3;
    total=Serializer.sum(ipv6Length, ipv6Remainder == 0 ? 0 : 4-ipv6Remainder, total, 4);
    int usernameLength=Utf8Utils.utf8Length(username);
    if(usernameLength < 254) {
      usernameLength++;
    } else {
      usernameLength+=4;
    }
    int usernameRemainder=usernameLength & 3;
    total=usernameLength+(usernameRemainder == 0 ? 0 : 4-usernameRemainder)+total;
    int passwordLength=Utf8Utils.utf8Length(password);
    if(passwordLength < 254) {
      passwordLength++;
    } else {
      passwordLength+=4;
    }
    int passwordRemainder=passwordLength & 3;
    // With all four strings empty, each string takes 4 bytes, so the result is 20 + 16 = 36.
    return passwordLength+(passwordRemainder != 0 ? 4-passwordRemainder : 0)+total;
  }

  @Override
  public final String toString() {
    StringBuilder sb=new StringBuilder();
    sb.append("PhoneConnectionWebrtc(");
    sb.append("turn");
    sb.append('=');
    sb.append(this.turn);
    sb.append(',');
    sb.append(' ');
    sb.append("stun");
    sb.append('=');
    sb.append(this.stun);
    sb.append(',');
    sb.append(' ');
    sb.append("id");
    sb.append('=');
    sb.append(this.id);
    sb.append(',');
    sb.append(' ');
    sb.append("ip");
    sb.append('=');
    sb.append(ip);
    sb.append(',');
    sb.append(' ');
    sb.append("ipv6");
    sb.append('=');
    sb.append(ipv6);
    sb.append(',');
    sb.append(' ');
    sb.append("port");
    sb.append('=');
    sb.append(this.port);
    sb.append(',');
    sb.append(' ');
    sb.append("username");
    sb.append('=');
    sb.append(username);
    sb.append(',');
    sb.append(' ');
    sb.append("password");
    sb.append('=');
    sb.append(password);
    sb.append(')');
    return sb.toString();
  }
}

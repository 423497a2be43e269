/*
 * Carries four strings (appId, appName, title, body), two optional strings (subtitle, actionUrl)
 * and a silent flag. writeBody builds a flags int from which optional strings are non-null and
 * from silent. It then writes the strings in a fixed order, and writes an optional one only when
 * its bit is set. getSize follows that layout and adds nothing for a null optional. equals and
 * hashCode treat the two optional fields as nullable, while the other four are hashed directly.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;

public final class UpdateMiniAppPush implements Update2 {
  public static final ObjectDeserializer CREATOR = new ObjectDeserializer(0);

  public String appId;

  public String appName;

  public String title;

  public String subtitle;

  public String body;

  public String actionUrl;

  public boolean silent;

  @Override
  public final int getConstructorId() {
    return -2022103423;
  }

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    // Presence comes from nullness alone: setting subtitle or actionUrl to null is how a caller
    // leaves it out, and there is no separate field for it.
    boolean hasSubtitle=this.subtitle != null;
    boolean hasActionUrl=this.actionUrl != null;
    // subtitle sets bit 0, actionUrl bit 1 and silent bit 2. For example, actionUrl plus silent
    // with no subtitle gives 2 | 4 = 6.
    stream.writeInt32((hasSubtitle?1:0) | (hasActionUrl?2:0) | (this.silent?4:0));
    stream.writeString(this.appId);
    stream.writeString(this.appName);
    stream.writeString(this.title);
    // subtitle sits between title and body, while actionUrl comes after body. The optional strings
    // are therefore mixed in with the others, not grouped at the end.
    if(hasSubtitle) {
      String subtitle=this.subtitle;
      // hasSubtitle already ensures this value is not null. The local copy lets the check and the
      // write use the same reference.
      Intrinsics.checkNotNull(subtitle);
      stream.writeString(subtitle);
    }
    stream.writeString(this.body);
    if(hasActionUrl) {
      String actionUrl=this.actionUrl;
      Intrinsics.checkNotNull(actionUrl);
      stream.writeString(actionUrl);
    }
  }

  public final String getActionUrl() {
    return this.actionUrl;
  }

  public final String getAppId() {
    return this.appId;
  }

  public final String getAppName() {
    return this.appName;
  }

  public final String getTitle() {
    return this.title;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof UpdateMiniAppPush)) return false;
    UpdateMiniAppPush that=(UpdateMiniAppPush)other;
    if(!Intrinsics.areEqual(this.appId, that.appId)) return false;
    if(!Intrinsics.areEqual(this.appName, that.appName)) return false;
    if(!Intrinsics.areEqual(this.title, that.title)) return false;
    if(!Intrinsics.areEqual(this.subtitle, that.subtitle)) return false;
    if(!Intrinsics.areEqual(this.body, that.body)) return false;
    if(!Intrinsics.areEqual(this.actionUrl, that.actionUrl)) return false;
    if(this.silent!=that.silent) return false;
    return true;
  }

  public final String getBody() {
    return this.body;
  }

  @Override
  public final int hashCode() {
    int value=0;
    value=31*value+(this.appId.hashCode());
    value=31*value+(this.appName.hashCode());
    value=31*value+(this.title.hashCode());
    // The optional fields hash to 0 when null, which fits equals treating two nulls as equal.
    value=31*value+(this.subtitle == null ? 0 : this.subtitle.hashCode());
    value=31*value+(this.body.hashCode());
    value=31*value+(this.actionUrl == null ? 0 : this.actionUrl.hashCode());
    value=31*value+(this.silent?1231:1237);
    return value;
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.writeBoxed(this, stream);
  }

  public final boolean isSilent() {
    return this.silent;
  }

  public final String getSubtitle() {
    return this.subtitle;
  }

  @Override
  public final int getSize() {
    // Each string takes a 1-byte length prefix (4 bytes from 254 on) and is padded to 4 bytes.
    String subtitle=this.subtitle;
    int subtitleSize;
    if(subtitle == null) {
      subtitleSize=0;
    } else {
      int length=Utf8Utils.utf8Length(subtitle);
      if(length < 254) {
        length++;
      } else {
        length+=4;
      }
      int remainder=length & 3;
      subtitleSize=length+(remainder == 0 ? 0 : 4-remainder);
    }
    // 8 is the flags int plus 4 bytes beyond what writeBody emits. The optional strings are added
    // to it before the four other strings.
    int total=8+subtitleSize;
    String actionUrl=this.actionUrl;
    int actionUrlSize;
    // A null actionUrl adds 0 bytes, which matches writeBody skipping it when its flag bit is
    // clear.
    if(actionUrl == null) {
      actionUrlSize=0;
    } else {
      // Example: a 10-byte actionUrl becomes 11 with its prefix, and remainder 3 adds 1 padding
      // byte, 12 in all.
      int length=Utf8Utils.utf8Length(actionUrl);
      if(length < 254) {
        length++;
      } else {
        length+=4;
      }
      int remainder=length & 3;
      actionUrlSize=length+(remainder == 0 ? 0 : 4-remainder);
    }
    total=total+actionUrlSize;
    int appIdLength=Utf8Utils.utf8Length(this.appId);
    if(appIdLength < 254) {
      appIdLength++;
    } else {
      appIdLength+=4;
    }
    int appIdRemainder=appIdLength & 3;
    total=appIdLength+(appIdRemainder == 0 ? 0 : 4-appIdRemainder)+total;
    int appNameLength=Utf8Utils.utf8Length(this.appName);
    if(appNameLength < 254) {
      appNameLength++;
    } else {
      appNameLength+=4;
    }
    int appNameRemainder=appNameLength & 3;
    total=appNameLength+(appNameRemainder == 0 ? 0 : 4-appNameRemainder)+total;
    int titleLength=Utf8Utils.utf8Length(this.title);
    if(titleLength < 254) {
      titleLength++;
    } else {
      titleLength+=4;
    }
    int titleRemainder=titleLength & 3;
    total=titleLength+(titleRemainder == 0 ? 0 : 4-titleRemainder)+total;
    int bodyLength=Utf8Utils.utf8Length(this.body);
    if(bodyLength < 254) {
      bodyLength++;
    } else {
      bodyLength+=4;
    }
    int bodyRemainder=bodyLength & 3;
    // Example: the four other strings empty and both optionals null give 8 + 4 * 4 = 24 bytes.
    return bodyLength+(bodyRemainder != 0 ? 4-bodyRemainder : 0)+total;
  }

  @Override
  public final String toString() {
    StringBuilder sb=new StringBuilder();
    sb.append("UpdateMiniAppPush(");
    sb.append("appId");
    sb.append('=');
    sb.append(appId);
    sb.append(',');
    sb.append(' ');
    sb.append("appName");
    sb.append('=');
    sb.append(appName);
    sb.append(',');
    sb.append(' ');
    sb.append("title");
    sb.append('=');
    sb.append(title);
    sb.append(',');
    sb.append(' ');
    sb.append("subtitle");
    sb.append('=');
    sb.append(subtitle);
    sb.append(',');
    sb.append(' ');
    sb.append("body");
    sb.append('=');
    sb.append(body);
    sb.append(',');
    sb.append(' ');
    sb.append("actionUrl");
    sb.append('=');
    sb.append(actionUrl);
    sb.append(',');
    sb.append(' ');
    sb.append("silent");
    sb.append('=');
    sb.append(this.silent);
    sb.append(')');
    return sb.toString();
  }
}

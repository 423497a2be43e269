/*
 * Serializes a request carrying langPack, langCode and fromVersion, and decodes its reply as a
 * LangPackDifference. Callers use write, which hands the object to Serializer.writeMethod.
 * writeBody emits the two strings and then fromVersion as a 32-bit int. getSize must count exactly
 * those bytes.
 */
package com.mimezo.langpack;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.LangPackDifference;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class GetDifferenceRequest implements TlMethod {

  public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(2);

  public String langPack;

  public String langCode;

  public int fromVersion;

  /**
   * Field order here sets the wire layout, and getSize counts the fields in the same order.
   */
  @Override
  public void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    stream.writeString(langPack);
    stream.writeString(langCode);
    stream.writeInt32(fromVersion);
  }

  @Override
  public int getConstructorId() {
    return -845657435;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof GetDifferenceRequest)) {
      return false;
    }
    GetDifferenceRequest request = (GetDifferenceRequest) object;
    if (!Intrinsics.areEqual(langPack, request.langPack)) {
      return false;
    }
    if (!Intrinsics.areEqual(langCode, request.langCode)) {
      return false;
    }
    if (!(fromVersion == request.fromVersion)) {
      return false;
    }
    return true;
  }

  @Override
  public TlObject parseResponse(NativeByteBuffer stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    return (LangPackDifference) Serializer.readObject(LangPackDifference.CREATOR, stream);
  }

  @Override
  public int hashCode() {
    // Mixes langPack, langCode and fromVersion, the same fields that equals compares, so equal
    // requests hash alike.
    return Serializer.hashCombine(langPack.hashCode() * 31, 31, langCode) + fromVersion;
  }

  @Override
  public void write(AbstractSerializedData out) {
    Serializer.writeMethod(this, out);
  }

  @Override
  public String toString() {
    return ToStringHelper.appendIntAndClose(new StringBuilder("GetDifference(langPack=").append(langPack).append(", langCode=").append(langCode).append(", fromVersion="), fromVersion, ')');
  }

  @Override
  public int getSize() {
    // Each string takes a 1-byte length prefix when shorter than 254 bytes, or 4 bytes otherwise,
    // and is then padded to a multiple of 4. For example, "en" gives 2+1=3, padded to 4, and 300
    // bytes gives 304 with no padding.
    int langPackSize = Utf8Utils.utf8Length(langPack);
    if(langPackSize >= 254) {
      langPackSize += 4;
    } else {
      ++langPackSize;
    }

    // Adds the padded langPack and a fixed 4 bytes; "android" gives 7+1=8 with no padding, so size
    // is 12.
    int size = langPackSize + ((langPackSize & 3) == 0?0:4 - (langPackSize & 3)) + 4;
    int langCodeSize = Utf8Utils.utf8Length(langCode);
    if(langCodeSize >= 254) {
      langCodeSize += 4;
    } else {
      ++langCodeSize;
    }

    int langCodePadding = (langCodeSize & 3) == 0?0:4 - (langCodeSize & 3);
    // The final 4 matches the int32 fromVersion that is written after langCode.
    return Serializer.sumSizes(langCodeSize, langCodePadding, size, 4);
  }
}

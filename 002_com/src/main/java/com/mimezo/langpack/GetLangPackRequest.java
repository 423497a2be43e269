/*
 * Serializes a request holding langPack and langCode, and decodes the reply as a
 * LangPackDifference. Callers use write, which hands the object to Serializer.writeMethod.
 * writeBody emits the two strings in order, and getSize must count the same bytes. equals and
 * hashCode both cover only those two fields.
 */
package com.mimezo.langpack;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.LangPackDifference;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class GetLangPackRequest implements TlMethod {

  public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(3);

  public String langPack;

  public String langCode;

  @Override
  public void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    stream.writeString(langPack);
    stream.writeString(langCode);
  }

  @Override
  public int getConstructorId() {
    return -219008246;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof GetLangPackRequest)) {
      return false;
    }
    GetLangPackRequest request = (GetLangPackRequest) object;
    if (!Intrinsics.areEqual(langPack, request.langPack)) {
      return false;
    }
    if (!Intrinsics.areEqual(langCode, request.langCode)) {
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
    // Combines the two field hashes with a multiplier of 31, consistent with the fields that
    // equals compares.
    int result = langPack.hashCode() * 31;
    return langCode.hashCode() + result;
  }

  @Override
  public void write(AbstractSerializedData out) {
    Serializer.writeMethod(this, out);
  }

  @Override
  public String toString() {
    return Serializer.appendStringAndClose(new StringBuilder("GetLangPack(langPack=").append(langPack).append(", langCode="), langCode, ')');
  }

  @Override
  public int getSize() {
    // Sizes each string the same way: 1 length byte below 254 bytes, or 4 otherwise, then padding
    // to a multiple of 4. A 254-byte langPack gives 258, padded by 2 to 260.
    int langPackSize = Utf8Utils.utf8Length(langPack);
    if(langPackSize >= 254) {
      langPackSize += 4;
    } else {
      ++langPackSize;
    }

    int size = langPackSize + ((langPackSize & 3) == 0?0:4 - (langPackSize & 3)) + 4;
    int langCodeSize = Utf8Utils.utf8Length(langCode);
    if(langCodeSize >= 254) {
      langCodeSize += 4;
    } else {
      ++langCodeSize;
    }

    int langCodePadding = (langCodeSize & 3) == 0?0:4 - (langCodeSize & 3);
    // For langPack "android" (12 bytes including the fixed 4) and langCode "en" (4 bytes), the
    // total is 16.
    return langCodeSize + langCodePadding + size;
  }
}

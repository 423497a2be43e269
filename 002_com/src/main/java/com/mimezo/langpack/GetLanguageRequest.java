/*
 * Serializes a request with langPack and langCode, and decodes the reply as a single
 * LangPackLanguage. Callers use write, which hands the object to Serializer.writeMethod. writeBody
 * emits the two strings in field order, and getSize mirrors that layout. Unlike
 * GetLangPackRequest, getSize here accepts null strings.
 */
package com.mimezo.langpack;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.LangPackLanguage;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class GetLanguageRequest implements TlMethod {

  public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(4);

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
    return 1784243458;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof GetLanguageRequest)) {
      return false;
    }
    GetLanguageRequest request = (GetLanguageRequest) object;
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
    return (LangPackLanguage) Serializer.readObject(LangPackLanguage.CREATOR, stream);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, with langPack weighted by 31.
    int result = langPack.hashCode() * 31;
    return langCode.hashCode() + result;
  }

  @Override
  public void write(AbstractSerializedData out) {
    Serializer.writeMethod(this, out);
  }

  @Override
  public String toString() {
    // The output reads GetLanguage(langPack=…, langCode=…); appendStringAndClose adds langCode and
    // the closing ')'.
    return Serializer.appendStringAndClose(new StringBuilder("GetLanguage(langPack=").append(langPack).append(", langCode="), langCode, ')');
  }

  @Override
  public int getSize() {
    // Starts from a fixed 4 bytes before either string is counted.
    int size = 0 + 4;
    String value = langPack;
    int langPackSize;
    // A null string adds 0 bytes, with no length prefix or padding.
    if(value == null) {
      langPackSize = 0;
    } else {
      langPackSize = Utf8Utils.utf8Length(value);
      // The prefix is 1 byte when the string is shorter than 254 bytes, or 4 otherwise, followed
      // by padding to a multiple of 4. For example, "pt-br" gives 5+1=6, padded to 8.
      if(langPackSize >= 254) {
        langPackSize += 4;
      } else {
        ++langPackSize;
      }

      langPackSize += (langPackSize & 3) == 0?0:4 - (langPackSize & 3);
    }

    size += langPackSize;
    value = langCode;
    int langCodeSize;
    if(value == null) {
      langCodeSize = 0;
    } else {
      langCodeSize = Utf8Utils.utf8Length(value);
      if(langCodeSize >= 254) {
        langCodeSize += 4;
      } else {
        ++langCodeSize;
      }

      langCodeSize += (langCodeSize & 3) == 0?0:4 - (langCodeSize & 3);
    }

    // For "android" and "en", this gives 4 + 8 + 4 = 16.
    return langCodeSize + size;
  }
}

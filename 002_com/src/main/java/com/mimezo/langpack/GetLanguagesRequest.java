/*
 * Serializes a request with a single langPack string and reads the reply as an ObjectList of
 * LangPackLanguage objects. Callers use write, which hands off to Serializer.writeMethod, and
 * writeBody emits only langPack. parseResponse reads the list header, the count and each item
 * itself, rather than making one readObject call.
 */
package com.mimezo.langpack;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.vectors.ObjectList;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.LangPackLanguage;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;

public final class GetLanguagesRequest implements TlMethod {

  public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(5);

  public String langPack;

  @Override
  public void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    stream.writeString(langPack);
  }

  @Override
  public int getConstructorId() {
    return 1120311183;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof GetLanguagesRequest)) {
      return false;
    }
    GetLanguagesRequest request = (GetLanguagesRequest) object;
    if (!Intrinsics.areEqual(langPack, request.langPack)) {
      return false;
    }
    return true;
  }

  @Override
  public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
    Intrinsics.checkNotNullParameter(stream, "stream");
    int listId = ObjectList.defaultValue;
    // The reply must start with the fixed value 481674261. Any other value throws
    // UnknownConstructorException with an empty array of alternatives.
    int constructor = stream.readInt32(true);
    int i = 0;
    if (constructor != 481674261) {
      throw new UnknownConstructorException(constructor, new int[0]);
    }
    // A count of zero or less yields an empty list; otherwise exactly count entries are read in
    // order, each through LangPackLanguage.CREATOR.
    int count = stream.readInt32(true);
    ObjectList list = new ObjectList(0);
    if (count > 0) {
      for (; i < count; i++) {
        list.add((LangPackLanguage) Serializer.readObject(LangPackLanguage.CREATOR, stream));
      }
    }
    return list;
  }

  @Override
  public int hashCode() {
    return langPack.hashCode();
  }

  @Override
  public void write(AbstractSerializedData out) {
    Serializer.writeMethod(this, out);
  }

  @Override
  public String toString() {
    return Serializer.appendStringAndClose(new StringBuilder("GetLanguages(langPack="), langPack, ')');
  }

  @Override
  public int getSize() {
    // Counts one length byte below 254 bytes, or 4 otherwise, pads to a multiple of 4, and adds a
    // fixed 4. For "android" this gives 8 + 0 + 4 = 12.
    int langPackSize = Utf8Utils.utf8Length(langPack);
    if(langPackSize >= 254) {
      langPackSize += 4;
    } else {
      ++langPackSize;
    }

    return langPackSize + ((langPackSize & 3) == 0?0:4 - (langPackSize & 3)) + 4;
  }
}

/*
 * Serializes a request carrying langPack, langCode and a list of key strings, and decodes the
 * reply into an ObjectList of KeyedObject entries built through TlFactory.LANG_PACK_STRING.
 * writeBody emits the two strings and then the keys via Serializer.beginVector, using the same
 * fixed value that parseResponse checks on the reply. getSize walks the same fields and must stay
 * in step with writeBody.
 */
package com.mimezo.langpack;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.vectors.ObjectList;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.KeyedObject;
import com.mimezo.schema.TlFactory;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetStringsRequest implements TlMethod {
  /**
   * The no-argument form starts with empty langPack and langCode and an empty key list.
   */
  public GetStringsRequest() {
    this("", "", new ArrayList());
  }

  public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(6);

  public final String langPack;

  public String langCode;

  /**
   * A raw ArrayList; writeBody and getSize cast each element to String.
   */
  public final ArrayList keys;

  @Override
  public void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    stream.writeString(langPack);
    stream.writeString(langCode);
    // beginVector receives the stream, the fixed value and keys, and returns the iterator used to
    // write each key in list order.
    Iterator iterator = Serializer.beginVector(stream, 481674261, this.keys);
    while(iterator.hasNext()) {

      String it = (String)iterator.next();
      stream.writeString(it);
    }
  }

  @Override
  public int getConstructorId() {
    return -269862909;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof GetStringsRequest)) {
      return false;
    }
    GetStringsRequest request = (GetStringsRequest) object;
    if (!Intrinsics.areEqual(langPack, request.langPack)) {
      return false;
    }
    if (!Intrinsics.areEqual(langCode, request.langCode)) {
      return false;
    }
    if (!Intrinsics.areEqual(keys, request.keys)) {
      return false;
    }
    return true;
  }

  @Override
  public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
    Intrinsics.checkNotNullParameter(stream, "stream");
    TlFactory factory = TlFactory.LANG_PACK_STRING;
    int listId = ObjectList.defaultValue;
    int constructor = stream.readInt32(true);
    int i = 0;
    // The reply must start with the same fixed value that writeBody passes for the key list; any
    // other value throws UnknownConstructorException.
    if (constructor != 481674261) {
      throw new UnknownConstructorException(constructor, new int[0]);
    }
    int count = stream.readInt32(true);
    ObjectList list = new ObjectList(0);
    if (count > 0) {
      for (; i < count; i++) {
        // Each of count entries is parsed through the LANG_PACK_STRING factory and cast to
        // KeyedObject; a count of zero or less leaves the list empty.
        list.add((KeyedObject) Serializer.parseObject(factory, stream));
      }
    }
    return list;
  }

  @Override
  public int hashCode() {
    int result = Serializer.hashCombine(langPack.hashCode() * 31, 31, langCode);
    return keys.hashCode() + result;
  }

  @Override
  public void write(AbstractSerializedData out) {
    Serializer.writeMethod(this, out);
  }

  @Override
  public String toString() {
    return com.mimezo.schema.ToStringAndHash.appendListAndClose(new StringBuilder("GetStrings(langPack=").append(langPack).append(", langCode=").append(langCode).append(", keys="), keys, ')');
  }

  @Override
  public int getSize() {
    // Starts from a fixed 4. A null string adds 0 bytes; any other string adds a 1-byte prefix
    // below 254 bytes, or 4 bytes otherwise, padded to a multiple of 4.
    int size = 0 + 4;
    String value = langPack;
    int langPackSize;
    if(value == null) {
      langPackSize = 0;
    } else {
      langPackSize = Utf8Utils.utf8Length(value);
      if(langPackSize >= 254) {
        langPackSize += 4;
      } else {
        ++langPackSize;
      }

      langPackSize += (langPackSize & 3) == 0?0:4 - (langPackSize & 3);
    }

    size += langPackSize;
    value = langCode;
    int itemSize;
    if(value == null) {
      itemSize = 0;
    } else {
      itemSize = Utf8Utils.utf8Length(value);
      if(itemSize >= 254) {
        itemSize += 4;
      } else {
        ++itemSize;
      }

      itemSize += (itemSize & 3) == 0?0:4 - (itemSize & 3);
    }

    size += itemSize;
    int keysSize = 0;
    if(this.keys != null) {
      // A non-null key list adds a fixed 8 bytes before its items; a null list adds nothing.
      keysSize = 4 + 4;
      Iterator iterator = this.keys.iterator();

      while(iterator.hasNext()) {
        String it = (String)iterator.next();
        if(it == null) {
          itemSize = 0;
        } else {
          itemSize = Utf8Utils.utf8Length(it);
          if(itemSize >= 254) {
            itemSize += 4;
          } else {
            ++itemSize;
          }

          itemSize += (itemSize & 3) == 0?0:4 - (itemSize & 3);
        }

        // For example, keys "a" and "bc" each take 4 bytes (2 padded by 2, and 3 padded by 1), so
        // keysSize is 8 + 4 + 4 = 16.
        keysSize += itemSize;
      }
    }

    return keysSize + size;
  }

  public GetStringsRequest(String langPack, String langCode, ArrayList keys) {
    this.langPack = langPack;
    this.langCode = langCode;
    this.keys = keys;
  }
}

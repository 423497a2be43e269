/*
 * Declares a stateless StructEncoder singleton. At class initialization it finishes one EntryKey
 * link holding EntryIndex(1) through ArrayToString.
 */
package com.mimezo.homecountry;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ArrayToString;

public final class ChainRegistrarSeven implements StructEncoder {
  public static final ChainRegistrarSeven INSTANCE = new ChainRegistrarSeven();

  static {
    ArrayToString.finish(ArrayToString.link(EntryKey.class, new EntryIndex(1)));
  }

  /**
   * Every path throws: NullPointerException for a null record after the context cast, and
   * ClassCastException otherwise.
   */
  @Override public final void encode(Object recordInstance, Object context) {
    if (recordInstance == null) {
      EncoderContext enc = (EncoderContext) context;
      throw null;
    }
    // Any non-null record has an unsupported type.
    throw new ClassCastException();
  }
}

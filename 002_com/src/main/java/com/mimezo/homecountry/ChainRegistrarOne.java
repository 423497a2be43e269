/*
 * Declares a stateless StructEncoder singleton. Its static initializer, run once at class
 * initialization, nests three EntryKey links. The links carry indices 1, 2 and 3 from the inside
 * out, and the chain goes to ArrayToString.finish.
 */
package com.mimezo.homecountry;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ArrayToString;

public final class ChainRegistrarOne implements StructEncoder {
  public static final ChainRegistrarOne INSTANCE = new ChainRegistrarOne();

  static {
    // Builds the nested entry chain, innermost entry first.
    ArrayToString.finish(
        ArrayToString.link(EntryKey.class, ArrayToString.withIndex(
        ArrayToString.link(EntryKey.class, ArrayToString.withIndex(
        ArrayToString.link(EntryKey.class, new EntryIndex(1)),
        2)), 3)));
  }

  /**
   * Never completes normally. A null record casts context first and then throws
   * NullPointerException; a non-null record throws ClassCastException.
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

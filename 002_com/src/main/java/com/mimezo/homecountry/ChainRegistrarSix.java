/*
 * Declares a stateless StructEncoder singleton. Its static initializer builds the deepest chain
 * here, ten EntryKey links, by alternating ArrayToString.link and withIndex. The innermost link
 * holds EntryIndex(1) and each enclosing withIndex adds one, up to 10 at the outside. The finished
 * chain goes to ArrayToString.finish once, when the class is first initialized.
 */
package com.mimezo.homecountry;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ArrayToString;

public final class ChainRegistrarSix implements StructEncoder {
  /**
   * Single shared instance; nothing in the class varies between callers.
   */
  public static final ChainRegistrarSix INSTANCE = new ChainRegistrarSix();

  static {
    // Builds the nested entry chain, innermost entry first.
    ArrayToString.finish(
        ArrayToString.link(EntryKey.class, ArrayToString.withIndex(
        ArrayToString.link(EntryKey.class, ArrayToString.withIndex(
        ArrayToString.link(EntryKey.class, ArrayToString.withIndex(
        ArrayToString.link(EntryKey.class, ArrayToString.withIndex(
        ArrayToString.link(EntryKey.class, ArrayToString.withIndex(
        ArrayToString.link(EntryKey.class, ArrayToString.withIndex(
        ArrayToString.link(EntryKey.class, ArrayToString.withIndex(
        ArrayToString.link(EntryKey.class, ArrayToString.withIndex(
        ArrayToString.link(EntryKey.class, ArrayToString.withIndex(
        ArrayToString.link(EntryKey.class, new EntryIndex(1)),
        2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
  }

  /**
   * Never returns normally. A null record casts context to EncoderContext, failing with
   * ClassCastException on another type, and then throws NullPointerException.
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

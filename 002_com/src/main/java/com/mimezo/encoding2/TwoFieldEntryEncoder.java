/*
 * Holds one shared StructEncoder instance whose class initializer passes ThemeColors.register a
 * map from Protobuf.class to the result of nextAnnotation applied to the ProtobufAnnotation(1) map
 * and 2.
 */
package com.mimezo.encoding2;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.ThemeColors;

public final class TwoFieldEntryEncoder implements StructEncoder {
  public static final TwoFieldEntryEncoder INSTANCE = new TwoFieldEntryEncoder();

  static {
    // Runs once, on first class initialization such as the first read of INSTANCE.
    ThemeColors.register(
        ByteArrayFormatter.singletonHashMap(
            Protobuf.class,
            ByteArrayFormatter.nextAnnotation(
                ByteArrayFormatter.singletonHashMap(Protobuf.class, new ProtobufAnnotation(1)),
                2)));
  }

  // Rejects every value: null with NullPointerException, anything else with ClassCastException.
  @Override
  public final void encode(Object value, Object enc$) {
    if (value == null) {
      // The cast runs before the throw, so a null value with a non-EncoderContext enc$ ends in
      // ClassCastException.
      EncoderContext ctx = (EncoderContext) enc$;
      throw new NullPointerException();
    }
    throw new ClassCastException();
  }
}

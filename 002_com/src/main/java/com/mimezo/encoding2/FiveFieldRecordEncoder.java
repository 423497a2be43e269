/*
 * Holds one shared StructEncoder instance whose class initializer passes ThemeColors.register a
 * five-level chain of singleton maps keyed by Protobuf.class. The chain is built from
 * ProtobufAnnotation(1), and each outer level applies ByteArrayFormatter.nextAnnotation with 2, 3,
 * 4 and then 5. Registration runs once, when the class is first initialized, for example on the
 * first read of INSTANCE.
 */
package com.mimezo.encoding2;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.ThemeColors;

public final class FiveFieldRecordEncoder implements StructEncoder {
  public static final FiveFieldRecordEncoder INSTANCE = new FiveFieldRecordEncoder();

  static {
    // This is built from the inside out: each nextAnnotation call gets the map built so far plus
    // the next number, and its result is wrapped in a new singleton map.
    ThemeColors.register(
        ByteArrayFormatter.singletonHashMap(
            Protobuf.class,
            ByteArrayFormatter.nextAnnotation(
                ByteArrayFormatter.singletonHashMap(
                    Protobuf.class,
                    ByteArrayFormatter.nextAnnotation(
                        ByteArrayFormatter.singletonHashMap(
                            Protobuf.class,
                            ByteArrayFormatter.nextAnnotation(
                                ByteArrayFormatter.singletonHashMap(
                                    Protobuf.class,
                                    ByteArrayFormatter.nextAnnotation(
                                        ByteArrayFormatter.singletonHashMap(
                                            Protobuf.class, new ProtobufAnnotation(1)),
                                        2)),
                                3)),
                        4)),
                5)));
  }

  // Rejects every value: null with NullPointerException, anything else with ClassCastException.
  @Override
  public final void encode(Object value, Object enc$) {
    if (value == null) {
      // The cast runs before the throw, so a null value paired with an enc$ that is not an
      // EncoderContext ends in ClassCastException instead.
      EncoderContext ctx = (EncoderContext) enc$;
      throw new NullPointerException();
    }
    throw new ClassCastException();
  }
}

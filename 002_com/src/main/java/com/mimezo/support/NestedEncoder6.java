/*
 * Exposes one shared encoder. When the class is first initialized, it registers a deep nested
 * chain of class maps keyed by Element through ThemeColors.registerDescriptors, after INSTANCE is
 * set.
 */
package com.mimezo.support;

import com.mimezo.codec.ByteArrayFormatter;
import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;

public final class NestedEncoder6 implements StructEncoder {
    public static final NestedEncoder6 INSTANCE;
    
	static {
      NestedEncoder6 encoder = new NestedEncoder6();
      INSTANCE = encoder;
      // Eleven maps are nested: the innermost holds IntBox 1, and each of the ten wrappers tags
      // the map inside it with the next field number, 2 through 11, so the outermost carries 11.
      // Adding a level means adding one map and one withFieldNumber call at matching depth.
      ThemeColors.registerDescriptors(ByteArrayFormatter.newClassMap(Element.class,
          ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class,
          ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class,
          ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class,
          ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class,
          ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class,
          ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class,
          ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class,
          ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class,
          ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class,
          ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class, new IntBox(1)), 2)), 3)),
          4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void encode(Object value, Object context) {
      if (value == null) {
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
      }
      throw new ClassCastException();
    }
}

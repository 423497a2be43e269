/*
 * Exposes one shared encoder. When the class is first initialized, it registers a nested chain of
 * class maps keyed by Element through ThemeColors.registerDescriptors, after INSTANCE is set.
 */
package com.mimezo.support;

import com.mimezo.codec.ByteArrayFormatter;
import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;

public final class NestedEncoder4 implements StructEncoder {
    public static final NestedEncoder4 INSTANCE;
    
	static {
      NestedEncoder4 encoder = new NestedEncoder4();
      INSTANCE = encoder;
      // Four maps are nested: the innermost holds IntBox 1, and each wrapper tags the map inside
      // it with the next field number, 2 through 4.
      ThemeColors.registerDescriptors(ByteArrayFormatter.newClassMap(Element.class, ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class, ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class, ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class, new IntBox(1)), 2)), 3)), 4)));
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

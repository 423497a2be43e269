/*
 * Exposes one shared encoder. When the class is first initialized, it registers a nested chain of
 * class maps keyed by Element through ThemeColors.registerDescriptors, after INSTANCE is set.
 */
package com.mimezo.support;

import com.mimezo.codec.ByteArrayFormatter;
import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;

public final class NestedEncoder5 implements StructEncoder {
    public static final NestedEncoder5 INSTANCE;
    
	static {
      NestedEncoder5 encoder = new NestedEncoder5();
      INSTANCE = encoder;
      // Only two levels: the IntBox 1 map wrapped once and tagged with field number 2.
      ThemeColors.registerDescriptors(ByteArrayFormatter.newClassMap(Element.class, ByteArrayFormatter.withFieldNumber(ByteArrayFormatter.newClassMap(Element.class, new IntBox(1)), 2)));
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

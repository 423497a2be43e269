/*
 * Singleton StructEncoder whose static initializer, run once at class initialization, registers
 * with CommonUtils a ChainLink(1) wrapped in the ClassHolder class; the class holds no other
 * state.
 */
package com.mimezo.homecountry;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.CommonUtils;

public final class ClassSerializer2 implements StructEncoder {
   public static final ClassSerializer2 INSTANCE = new ClassSerializer2();

   static {
      CommonUtils.register(CommonUtils.withClass(ClassHolder.class, new ChainLink(1)));
   }

   @Override
   public final void encode(Object value, Object context) {
      if (value == null) {
         EncoderContext encoderContext = (EncoderContext)context;
         throw null;
      }
      throw new ClassCastException();
   }
}

/*
 * Singleton StructEncoder whose static initializer registers a nested chain with CommonUtils. Read
 * from the inside out, ChainLink(1) is wrapped in ClassHolder, then alternately by index 2, 3 and
 * 4 and a further ClassHolder layer. The outermost layer is ClassHolder. Registration runs once,
 * when the class is first initialized.
 */
package com.mimezo.homecountry;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.CommonUtils;

public final class ChainSerializer3 implements StructEncoder {
   public static final ChainSerializer3 INSTANCE = new ChainSerializer3();

   static {
      Class<ClassHolder> level1Class = ClassHolder.class;
      Class<ClassHolder> level2Class = ClassHolder.class;
      Class<ClassHolder> level3Class = ClassHolder.class;
      CommonUtils.register(CommonUtils.withClass(ClassHolder.class,
         CommonUtils.withIndex(CommonUtils.withClass(level3Class,
         CommonUtils.withIndex(CommonUtils.withClass(level2Class,
         CommonUtils.withIndex(CommonUtils.withClass(level1Class, new ChainLink(1)), 2)), 3)), 4)));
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

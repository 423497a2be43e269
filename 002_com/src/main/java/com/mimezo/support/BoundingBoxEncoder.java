/*
 * Encodes a BoundingBox as a struct of five named fields through an EncoderContext, using one
 * shared instance. The static block builds a FieldDescriptor for each field. Each descriptor
 * carries annotations taken from a class map keyed by Element with its own IntBox number. encode
 * then adds the five descriptors in the same order as those numbers.
 */
package com.mimezo.support;

import com.mimezo.codec.ByteArrayFormatter;
import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.FieldDescriptor;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.core4.ToStringHelper;
import java.io.IOException;
import java.util.HashMap;

public final class BoundingBoxEncoder implements StructEncoder {
    public static final BoundingBoxEncoder INSTANCE;
    static public final FieldDescriptor confidenceScoreKey;
    public static final FieldDescriptor xMaxKey;
    static public final FieldDescriptor xMinKey;
    static public final FieldDescriptor yMaxKey;
	static public final FieldDescriptor yMinKey;

    static {
      BoundingBoxEncoder boundingBoxEncoder = new BoundingBoxEncoder();
      INSTANCE = boundingBoxEncoder;
      // Numbers run 1 to 5 in the order xMin, yMin, xMax, yMax, confidenceScore, and each
      // descriptor keeps its own number as its annotation.
      HashMap classMap = ByteArrayFormatter.newClassMap(Element.class, new IntBox(1));
      xMinKey = new FieldDescriptor("xMin", ToStringHelper.toAnnotations(classMap));
      HashMap classMap2 = ByteArrayFormatter.newClassMap(Element.class, new IntBox(2));
      yMinKey = new FieldDescriptor("yMin", ToStringHelper.toAnnotations(classMap2));
      HashMap classMap3 = ByteArrayFormatter.newClassMap(Element.class, new IntBox(3));
      xMaxKey = new FieldDescriptor("xMax", ToStringHelper.toAnnotations(classMap3));
      HashMap classMap4 = ByteArrayFormatter.newClassMap(Element.class, new IntBox(4));
      yMaxKey = new FieldDescriptor("yMax", ToStringHelper.toAnnotations(classMap4));
      HashMap classMap5 = ByteArrayFormatter.newClassMap(Element.class, new IntBox(5));
      confidenceScoreKey = new FieldDescriptor("confidenceScore", ToStringHelper.toAnnotations(classMap5));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
      BoundingBox boundingBox = (BoundingBox) value;
      EncoderContext encoderContext = (EncoderContext) context;
      // Calling getClass makes a null value fail here with a NullPointerException before anything
      // is added to the context.
      boundingBox.getClass();
      encoderContext.add(xMinKey, (Object) null);
      encoderContext.add(yMinKey, (Object) null);
      encoderContext.add(xMaxKey, (Object) null);
      encoderContext.add(yMaxKey, (Object) null);
      encoderContext.add(confidenceScoreKey, (Object) null);
    }
}

/*
 * Encodes a Map.Entry as its key followed by its value when built with type 0; any other type
 * makes encode throw an EncodingException naming the value's class.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.EncodingException;
import com.mimezo.encoding.StructEncoder;
import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements StructEncoder {
    /**
     * Selects what encode does; only 0 encodes, and the value is fixed at construction.
     */
    public final int type;

    public MapEntryEncoder(int type) {
      this.type = type;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
      switch (this.type) {
        case 0:
          Map.Entry entry = (Map.Entry) value;
          EncoderContext encoderContext = (EncoderContext) context;
          encoderContext.add(MapEntryFields.keyDescriptor, (Object) entry.getKey());
          encoderContext.add(MapEntryFields.valueDescriptor, (Object) entry.getValue());
          return;
        default:
          EncoderContext encoderContext2 = (EncoderContext) context;
          throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
      }
    }
}

/*
 * Implements two StructEncoder behaviours chosen by the kind field. Kind 0 writes a Map.Entry
 * through the EncoderContext as a key field followed by a value field, and any other kind throws
 * EncodingException.
 */
package com.mimezo.encoding2;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.EncodingException;
import com.mimezo.encoding.StructEncoder;
import java.io.IOException;

public final class EncodingConfig implements StructEncoder {
  public static final EncodingConfig MAP_ENTRY_ENCODER = new EncodingConfig(0);
  public static final EncodingConfig THROWING_ENCODER = new EncodingConfig(1);

  public final int kind;

  public EncodingConfig(int kind) {
    this.kind = kind;
  }

  @Override
  public final void encode(Object arg, Object enc$) throws IOException {
    // Only 0 is matched here, so kind 1 or any other number goes to the throwing branch.
    switch (this.kind) {
      case 0 /* MAP_ENTRY_ENCODER */:
        {
          java.util.Map.Entry<?, ?> entry = (java.util.Map.Entry<?, ?>) arg;
          EncoderContext ctx = (EncoderContext) enc$;
          // The key goes before the value, and both use ObjectWriter's descriptors.
          ctx.add(ObjectWriter.KEY_DESCRIPTOR, entry.getKey());
          ctx.add(ObjectWriter.VALUE_DESCRIPTOR, entry.getValue());
          return;
        }
      default /* THROWING_ENCODER */:
        {
          EncoderContext ctx = (EncoderContext) enc$;
          // A null arg fails with NullPointerException from getClass before this exception is
          // built.
          throw new EncodingException(
              "Couldn't find encoder for type " + arg.getClass().getCanonicalName());
        }
    }
  }
}

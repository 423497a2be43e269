/*
 * Creates VisionInitializer objects through one lazily built ComponentFactory of kind 0, and
 * checks metadata buffers before a subclass decodes them. decode accepts only a buffer whose
 * ByteBuffer starts at position 0 and is backed by an array at offset 0. Buffers carrying flag
 * Integer.MIN_VALUE return null without reaching decodeBuffer.
 */
package com.mimezo.vision;

import com.mimezo.mediautil.Checks;
import com.mimezo.metadata.DecodedMetadata;
import com.mimezo.metadata.MetadataBuffer;

import java.nio.ByteBuffer;
import java.util.Objects;

public abstract class BitmapDecoder {
    public static ComponentFactory factory;

    public static synchronized VisionInitializer create(LoggingOptions loggingOptions) {
        VisionInitializer initializer;

        // The nested block takes the same class lock that the static synchronized method already
        // holds, re-entering it.
        synchronized (BitmapDecoder.class) {
            if (factory == null) {
                factory = new ComponentFactory(0);
            }
            initializer = (VisionInitializer) factory.get(loggingOptions);
        }
        return initializer;
    }

    public abstract DecodedMetadata decodeBuffer(MetadataBuffer buffer, ByteBuffer data);

    public DecodedMetadata decode(MetadataBuffer buffer) {
        ByteBuffer data = buffer.data;
        Objects.requireNonNull(data);
        boolean wholeArrayBacked = true;
        if (data.position() != 0 || !data.hasArray() || data.arrayOffset() != 0) {
            wholeArrayBacked = false;
        }
        Checks.checkArgument(wholeArrayBacked);
        if (buffer.hasFlag(Integer.MIN_VALUE)) {
            return null;
        }
        return decodeBuffer(buffer, data);
    }
}

/*
 * Writes an object's fields, each keyed by a FieldDescriptor; every add returns the context, so
 * calls chain.
 */
package com.mimezo.encoding;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    EncoderContext addInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    EncoderContext addLong(FieldDescriptor fieldDescriptor, long j) throws IOException;
}

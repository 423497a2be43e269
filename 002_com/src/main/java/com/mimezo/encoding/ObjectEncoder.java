/*
 * Single-method encoder taking two untyped arguments; failures surface as IOException.
 */
package com.mimezo.encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object obj, Object obj2) throws IOException;
}

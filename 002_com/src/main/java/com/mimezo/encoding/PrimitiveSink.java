/*
 * Chainable sink for single boolean and string values, each call returning itself.
 */
package com.mimezo.encoding;

import java.io.IOException;

public interface PrimitiveSink {
    PrimitiveSink addBoolean(boolean z) throws IOException;

    PrimitiveSink addString(String str) throws IOException;
}

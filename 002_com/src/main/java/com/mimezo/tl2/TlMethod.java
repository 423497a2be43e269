/*
 * TlObject that can also parse a response from a NativeByteBuffer, as GetUsers and GetFullUser do.
 */
package com.mimezo.tl2;

import com.mimezo.tgnet.NativeByteBuffer;

import java.io.IOException;

public interface TlMethod extends TlObject {
    TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException, IOException;
}

/*
 * Creates a TlObject for a given constructor id from a stream, in full or partial form.
 */
package com.mimezo.tl2;

import com.mimezo.tgnet.AbstractSerializedData;

public interface Factory {
    TlObject create(int constructorId, AbstractSerializedData stream, boolean parseCallbacks);
    TlObject createPartial(int constructorId, AbstractSerializedData stream);
}

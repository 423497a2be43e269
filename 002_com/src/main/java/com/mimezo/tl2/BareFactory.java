/*
 * Factory tied to a single constructor id. TlReader.deserialize looks one up by id and calls read
 * once that id is known.
 */
package com.mimezo.tl2;

import com.mimezo.tgnet.AbstractSerializedData;

import java.io.IOException;

public interface BareFactory extends Factory {
    TlObject readPartial(int constructorId, AbstractSerializedData stream);
    TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException;

    int getConstructorId();
}

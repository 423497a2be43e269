/*
 * Serializable TL value with a body writer, a full writer, a constructor id and a byte size.
 */
package com.mimezo.tl2;

import com.mimezo.tgnet.AbstractSerializedData;

public interface TlObject {
    void writeBody(AbstractSerializedData stream);

    int getConstructorId();

    void write(AbstractSerializedData stream);

    int getSize();
}

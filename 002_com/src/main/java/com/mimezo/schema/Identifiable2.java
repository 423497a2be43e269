package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;

/**
 * A schema type: the classes of its constructors implement it.
 */
public interface Identifiable2 extends TlObject {
    int getObjectSize();
    long getId();
    void serialize(AbstractSerializedData arg0);
}

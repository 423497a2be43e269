package com.mimezo.schema;

import com.mimezo.tl2.TlObject;

/**
 * A schema type: the classes of its constructors implement it.
 */
public interface TlMessageEntity extends TlObject {
    int getLength();
    int getOffset();
    void setLength(int length);
    void setOffset(int offset);
}

package com.mimezo.schema;

import com.mimezo.tl2.TlObject;

/**
 * A schema type: the classes of its constructors implement it.
 */
public interface InputFile extends TlObject {
    void setStringValue(String arg0);
    void setIntValue(int arg0);
    void setLongValue(long arg0);
}

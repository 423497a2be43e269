package com.mimezo.account;

import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;

/**
 * A schema type: the classes of its constructors implement it.
 */
public interface WallPapers extends TlObject {
    void write(AbstractSerializedData arg0);
}

package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;

/**
 * A schema type: the classes of its constructors implement it.
 */
public interface TL_channelAdminLogEventAction extends TlObject {
    void serializeToStream(AbstractSerializedData arg0);
    int getObjectSize();
}

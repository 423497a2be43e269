/*
 * TlPayload with a settable int id and a Message2 descriptor.
 */
package com.mimezo.schema;

import com.mimezo.model.Message2;
import com.mimezo.tl2.TlPayload;

public interface MessageBase extends TlPayload {
    Message2 getDescriptor();
    int getId();
    void setId(int id);
}

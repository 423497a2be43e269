/*
 * Declares a TL payload with a peer, a mutable count, a muted flag and a Dialog2 descriptor.
 */
package com.mimezo.schema;

import com.mimezo.model.Dialog2;
import com.mimezo.tl2.TlPayload;

public interface GroupCallState extends TlPayload {
    MessageEntityBase getPeer();

    int getCount();

    Dialog2 getDescriptor();

    void setCount(int i);

    void setMuted(boolean z);

    boolean isMuted();
}

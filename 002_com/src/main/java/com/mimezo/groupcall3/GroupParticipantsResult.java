/*
 * Empty marker extending TlPayload, implemented by GroupParticipantsItem.
 */
package com.mimezo.groupcall3;

import com.mimezo.tl2.TlPayload;

public interface GroupParticipantsResult extends TlPayload {
}

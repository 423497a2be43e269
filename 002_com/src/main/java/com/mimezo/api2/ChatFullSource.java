/*
 * Payload contract that hands out one exported chat invite on request.
 */
package com.mimezo.api2;

import com.mimezo.schema.ChatInviteExported;
import com.mimezo.tl2.TlPayload;

public interface ChatFullSource extends TlPayload {
    ChatInviteExported getExportedInvite();
}

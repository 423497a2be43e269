/*
 * A common type with no members of its own, implemented by GroupCallInviteAlready and
 * GroupCallInviteItem on top of TlPayload.
 */
package com.mimezo.groupcall3;

import com.mimezo.tl2.TlPayload;

public interface GroupCallInvite extends TlPayload {
}

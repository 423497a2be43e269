/*
 * A TlPayload subtype with no members of its own, implemented by PushKindChatLeft.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface PushKind extends TlPayload {}

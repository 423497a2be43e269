/*
 * Declares an empty marker interface that extends TlPayload and adds no members.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface MessageEntityBase extends TlPayload {
}

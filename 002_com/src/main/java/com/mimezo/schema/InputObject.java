/*
 * An empty marker interface that extends TlPayload and declares no members.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface InputObject extends TlPayload {
}

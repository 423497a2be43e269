/*
 * Groups message action types under TlPayload without adding any members.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface MessageAction extends TlPayload {
}

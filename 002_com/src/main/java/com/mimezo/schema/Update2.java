/*
 * Joins TlPayload and UpdateObject; declares no members itself.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface Update2 extends TlPayload, com.mimezo.tl.UpdateObject {
}

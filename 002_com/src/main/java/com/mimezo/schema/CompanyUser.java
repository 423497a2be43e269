/*
 * Declares no members of its own and only narrows TlPayload to a named subtype.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface CompanyUser
    extends TlPayload {
}

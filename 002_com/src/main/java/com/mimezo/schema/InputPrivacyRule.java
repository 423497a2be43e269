/*
 * Groups payload types under one common type and adds no members.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface InputPrivacyRule extends TlPayload {
}

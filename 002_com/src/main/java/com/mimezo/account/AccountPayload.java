/*
 * Empty marker interface whose implementors inherit only the TlPayload contract.
 */
package com.mimezo.account;

import com.mimezo.tl2.TlPayload;

public interface AccountPayload extends TlPayload {
}

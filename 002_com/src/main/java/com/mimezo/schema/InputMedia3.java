/*
 * An empty subtype of TlPayload that declares no members of its own.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface InputMedia3 extends TlPayload {}

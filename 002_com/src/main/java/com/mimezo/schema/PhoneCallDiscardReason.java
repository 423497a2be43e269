package com.mimezo.schema;

import com.mimezo.tl2.TlObject;

/**
 * A schema type, named where an object of one of its constructors is held.
 */
public interface PhoneCallDiscardReason extends TlObject {
}

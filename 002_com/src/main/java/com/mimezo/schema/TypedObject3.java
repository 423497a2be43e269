/*
 * Marks TL payloads that can also report a type name through getType.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public abstract interface TypedObject3 extends TlPayload{
   public abstract String getType();
}

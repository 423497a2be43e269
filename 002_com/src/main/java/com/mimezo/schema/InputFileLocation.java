/*
 * An empty marker interface over TlPayload with no extra members.
 */
package com.mimezo.schema;

public interface InputFileLocation extends com.mimezo.tl2.TlPayload {
}

/*
 * Marker for schema types. It adds nothing to TlMessage, and RpcError implements it.
 */
package com.mimezo.net

interface TlType : TlMessage {
}

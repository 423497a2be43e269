/*
 * Marker interface for call failures; it declares no methods and ServerError2 implements it.
 */
package com.mimezo.groupcall4;

public interface CallFailure {
}

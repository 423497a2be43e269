/*
 * Declares no members, so implementing it adds only a type.
 */
package com.mimezo.sheet;

public interface SheetListener {
}

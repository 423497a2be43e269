/*
 * Marker type with no members, so a result's kind is given by its class.
 */
package com.mimezo.invitelink;

public interface ParseResult {
}

/*
 * IOException subtype that adds no fields or constructors of its own.
 */
package com.mimezo.hpack;

import java.io.IOException;

public final class HpackException extends IOException {
}

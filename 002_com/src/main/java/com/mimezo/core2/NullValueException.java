/*
 * NullPointerException subtype that declares no fields, constructors or message of its own.
 */
package com.mimezo.core2;

public final class NullValueException extends NullPointerException {
}

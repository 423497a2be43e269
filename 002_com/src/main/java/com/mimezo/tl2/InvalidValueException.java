/*
 * Unchecked IllegalArgumentException subtype that carries only a message string.
 */
package com.mimezo.tl2;

public final class InvalidValueException extends IllegalArgumentException {
   public InvalidValueException(String msg) {
      super(msg);
   }
}

/*
 * Immutable pair of a millisecond time and a float fraction; the constructor takes the time first.
 */
package com.mimezo.chatui;

public final class Position {
   public final float fraction;
   public final long timeMs;

   public Position(long timeMs, float fraction) {
      this.fraction = fraction;
      this.timeMs = timeMs;
   }
}

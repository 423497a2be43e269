/*
 * Immutable ScreenCaptureSession value that bundles the sink holder and VideoCapturer of a capture
 * with a flag for whether it is a screen share. The getters return the stored references, and
 * equality and hashing cover all three fields.
 */
package com.mimezo.calls;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.core3.ObjectHolder;

public final class ActiveScreenShare implements ScreenCaptureSession {
   public final ObjectHolder sink;
   public final VideoCapturer capturer;
   public final boolean screensharing;

   public ActiveScreenShare(ObjectHolder sink, VideoCapturer capturer, boolean screensharing) {
      super();
      this.sink = sink;
      this.capturer = capturer;
      this.screensharing = screensharing;
   }

   @Override
   public final ObjectHolder getSink() {
      return this.sink;
   }

   @Override
   public final VideoCapturer getCapturer() {
      return this.capturer;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ActiveScreenShare) {
            ActiveScreenShare that = (ActiveScreenShare)other;
            if (this.sink.equals(that.sink)
               && this.capturer.equals(that.capturer)
               && this.screensharing == that.screensharing) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The flag adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses;
      // sink hash 2, capturer hash 3 and true give (2·31+3)·31+1231 = 3246.
      return (this.sink.hashCode() * 31 + this.capturer.hashCode()) * 31 + (this.screensharing ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      return ToStringHelper.appendAndClose(new StringBuilder("Active(sink=").append(this.sink).append(", capturer=").append(this.capturer)
         .append(", screensharing="), this.screensharing, ')');
   }
}

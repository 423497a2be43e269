/*
 * Immutable SpeakerState that pairs a Sensor with a PowerManager wake lock; equals and hashCode
 * both use exactly these two fields.
 */
package com.mimezo.calls;

import android.hardware.Sensor;
import android.os.PowerManager;

import kotlin.jvm.internal.Intrinsics;

public final class ActivatedState implements SpeakerState {
   public final Sensor sensor;
   public final PowerManager.WakeLock wakeLock;

   public ActivatedState(Sensor sensor, PowerManager.WakeLock wakelock) {
      super();
      this.sensor = sensor;
      this.wakeLock = wakelock;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ActivatedState) {
            ActivatedState that = (ActivatedState)other;
            // Intrinsics.areEqual compares with equals and counts two nulls as equal, so both
            // fields must match for instances to be equal.
            if (!Intrinsics.areEqual(this.sensor, that.sensor) || !Intrinsics.areEqual(this.wakeLock, that.wakeLock)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Hash is sensor hash times 31 plus wake lock hash, built from the same fields that equals
      // compares.
      return this.sensor.hashCode() * 31 + this.wakeLock.hashCode();
   }

   @Override
   public final String toString() {
      return "Activated(sensor=" + this.sensor + ", wakelock=" + this.wakeLock + ')';
   }
}

/*
 * Immutable PlayerState that holds a MediaPlayer still being prepared. Two instances are equal
 * only when their players are equal, and the hash is the player's hash.
 */
package com.mimezo.calls;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PreparingState implements PlayerState {
   public final MediaPlayer player;

   public PreparingState(MediaPlayer player) {
      super();
      this.player = player;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PreparingState) {
            PreparingState that = (PreparingState)other;
            // Intrinsics.areEqual compares with equals and counts two nulls as equal.
            if (!Intrinsics.areEqual(this.player, that.player)) {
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
      return this.player.hashCode();
   }

   @Override
   public final String toString() {
      return "Preparing(player=" + this.player + ')';
   }
}

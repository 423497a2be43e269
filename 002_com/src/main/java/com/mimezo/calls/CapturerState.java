/*
 * Capturer activity states, each with a fixed integer value: Inactive 0, Paused 1, Active 2.
 */
package com.mimezo.calls;

public enum CapturerState {
   Inactive(0),
   Paused(1),
   Active(2);

   public static final ServerConfigManager Companion = new ServerConfigManager();
   public final int value;

   private CapturerState(int value) {
      this.value = value;
   }
}

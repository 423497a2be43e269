/*
 * Two mute states, Muted then Active, in ordinal order.
 */
package com.mimezo.calls;

public enum MuteState {
   Muted,
   Active;

   public static final ServerConfigManager Companion = new ServerConfigManager();

   private MuteState() {
   }
}

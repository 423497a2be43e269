/*
 * Lookup table indexed by RendererCommon.ScalingType ordinal. It gives 1 for SCALE_ASPECT_FIT, 2
 * for SCALE_ASPECT_FILL and 3 for SCALE_ASPECT_BALANCED, and every other entry stays 0.
 */
package com.mimezo.calls;

import org.webrtc.RendererCommon;

public abstract class ScalingTypeMapping {
   public static final int[] $SwitchMap$org$webrtc$RendererCommon$ScalingType = new int[RendererCommon.ScalingType.values().length];

   static {
      // Each entry is set in its own try, so a constant absent from the WebRTC library leaves that
      // slot at 0 instead of failing class setup.
      try {
         $SwitchMap$org$webrtc$RendererCommon$ScalingType[RendererCommon.ScalingType.SCALE_ASPECT_FIT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$org$webrtc$RendererCommon$ScalingType[RendererCommon.ScalingType.SCALE_ASPECT_FILL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$org$webrtc$RendererCommon$ScalingType[RendererCommon.ScalingType.SCALE_ASPECT_BALANCED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}

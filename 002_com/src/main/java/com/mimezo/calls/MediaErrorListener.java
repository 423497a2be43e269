/*
 * MediaPlayer error listener that wraps an error-path PrepareTask for its controller, generation,
 * audio manager and player in an ActionRunnable and posts it to ByteUtils.executor, so the cleanup
 * runs off the callback.
 */
package com.mimezo.calls;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.mimezo.tasks2.ByteUtils;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
   public final PlayerController controller;
   public final int generation;
   public final AudioManager audioManager;
   public final MediaPlayer player;

   public MediaErrorListener(PlayerController controller, int generation, AudioManager audioManager, MediaPlayer player) {
      super();
      this.controller = controller;
      this.generation = generation;
      this.audioManager = audioManager;
      this.player = player;
   }

   @Override
   public final boolean onError(MediaPlayer mp, int what, int extra) {
      ByteUtils.executor.execute(new ActionRunnable(0, new PrepareTask(this.controller, this.generation, this.audioManager, this.player)));
      // Returning true tells MediaPlayer the error was handled, so it does not go on to call the
      // completion listener.
      return true;
   }
}

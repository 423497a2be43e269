/*
 * Action that settles a player start (kind 0) or a player error (kind 1) against its
 * PlayerController. The two constructors differ only in the order of the audio manager and player
 * arguments, and that order alone selects the kind. Both kinds first compare the captured
 * generation with the controller's, and on a mismatch they only release the player and leave the
 * controller untouched. Otherwise kind 0 starts the player and moves the controller to playing,
 * while every failure, wrong state or error abandons audio focus, sets the controller idle and
 * releases the player.
 */
package com.mimezo.calls;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.mimezo.callbacks2.Action;
import com.mimezo.core2.UnitValue;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.BuildVars;

public final class PrepareTask implements Action {
   /**
    * 0 runs the start path and 1 the error path. It is fixed by which constructor built the task.
    */
   public final int kind;
   public final PlayerController controller;
   public final int generation;
   public final AudioManager audioManager;
   public final MediaPlayer player;

   /**
    * The audio manager comes before the player here, which selects kind 1, the error path used by
    * MediaErrorListener.
    */
   public PrepareTask(PlayerController controller, int generation, AudioManager audioManager, MediaPlayer player) {
      this.kind = 1;
      this.controller = controller;
      this.generation = generation;
      this.audioManager = audioManager;
      this.player = player;
   }

   @Override
   public final Object run() {
      switch (this.kind) {
         case 0: {
            PlayerController controller = this.controller;
            int generation = this.generation;
            MediaPlayer player = this.player;
            AudioManager audioManager = this.audioManager;
            IdleState next = IdleState.INSTANCE;
            // A changed generation means this player is stale, so it is released and the
            // controller state is left as it is.
            if (controller.generation != generation) {
               try {
                  player.release();
               } catch (Throwable ignored) {
               }
            } else {
               PlayerState state = controller.state;
               // Starting is valid only while the controller is still preparing. The new playing
               // state wraps the player held by that preparing state.
               if (state instanceof PreparingState) {
                  try {
                     player.start();
                     controller.setState(new PlayingState(((PreparingState)state).player));
                  } catch (Throwable error) {
                     if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(controller).exception(error);
                     }

                     // If start fails, focus is given up and the state is reset to idle. Release
                     // errors are swallowed, so cleanup never throws.
                     controller.abandonFocus(audioManager);
                     controller.setState(next);

                     try {
                        player.release();
                     } catch (Throwable ignored) {
                     }
                  }
               } else {
                  if (BuildVars.LOGS_ENABLED) {
                     ToStringHelper.loggerFor(controller).debug("prepared but in wrong state");
                  }

                  // Any other state means this player is no longer wanted, so focus is dropped,
                  // the player is released and the controller returns to idle.
                  controller.abandonFocus(audioManager);

                  try {
                     player.release();
                  } catch (Throwable ignored) {
                  }

                  controller.setState(next);
               }
            }

            return UnitValue.INSTANCE;
         }
         default: {
            PlayerController controller = this.controller;
            int generation = this.generation;
            AudioManager audioManager = this.audioManager;
            MediaPlayer player = this.player;
            // The error path also ignores stale players apart from releasing them.
            if (controller.generation != generation) {
               try {
                  player.release();
               } catch (Throwable ignored) {
               }
            } else {
               if (BuildVars.LOGS_ENABLED) {
                  controller.asLogger().debug("error in preparing");
               }

               controller.abandonFocus(audioManager);
               controller.setState(IdleState.INSTANCE);

               try {
                  player.release();
               } catch (Throwable ignored) {
               }
            }

            return UnitValue.INSTANCE;
         }
      }
   }

   /**
    * The player comes before the audio manager here, which selects kind 0, the start path.
    */
   public PrepareTask(PlayerController controller, int generation, MediaPlayer player, AudioManager audioManager) {
      this.kind = 0;
      this.controller = controller;
      this.generation = generation;
      this.player = player;
      this.audioManager = audioManager;
   }
}

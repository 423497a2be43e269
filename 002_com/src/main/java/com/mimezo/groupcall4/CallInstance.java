/*
 * Call stage that exposes the running group call instance and the sound player used with it.
 */
package com.mimezo.groupcall4;

import com.mimezo.calls.SoundPlayer;

public interface CallInstance extends CallStage {
    GroupCallInstance getInstance();

    SoundPlayer getSoundManager();
}

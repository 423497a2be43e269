/*
 * Runs when the media player finishes preparing a ringtone. It wraps the stored ringtone player,
 * stream type, media player and audio manager in a PrepareTask and runs it asynchronously on a
 * shared queue through QueueTask mode 0. The mediaPlayer argument is ignored; the player captured
 * at construction is used instead.
 */
package com.mimezo.calls;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.mimezo.tasks2.ByteUtils;

public final class RingtonePreparedListener implements MediaPlayer.OnPreparedListener {

    public final RingtonePlayer ringtonePlayer;
    public final int streamType;
    public final MediaPlayer player;
    public final AudioManager audioManager;

    public RingtonePreparedListener(RingtonePlayer ringtonePlayer, int streamType, MediaPlayer player, AudioManager audioManager) {
        super();

        this.ringtonePlayer = ringtonePlayer;
        this.streamType = streamType;
        this.player = player;
        this.audioManager = audioManager;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        RingtonePlayer ringtonePlayer = this.ringtonePlayer;
        PrepareTask preparedTask = new PrepareTask(ringtonePlayer, this.streamType, this.player, this.audioManager);
        ByteUtils.queue.runAsync(new QueueTask(0, preparedTask));
    }
}

/*
 * Builds an audio object for an AudioPlayerFragment. Type 0 builds an AudioDeviceAdapter for the
 * fragment, and any other type builds a MediaPlayer for a default system sound, set up for
 * voice-call audio.
 */
package com.mimezo.searchheader;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.mimezo.callbacks2.Action;
import com.mimezo.login.AudioPlayerFragment;

public final class MediaFactory implements Action {

    public final int type;

    public final AudioPlayerFragment source;

    public MediaFactory(AudioPlayerFragment source, int type) {

        this.type = type;
        this.source = source;
    }

    @Override
    public final Object run() {
        switch (type) {
            case 0: return new AudioDeviceAdapter(source);
            default: {
                // Uses the default URI that RingtoneManager gives for type 1, played with
                // voice-communication usage and the speech content type.
                Uri defaultUri = RingtoneManager.getDefaultUri(1);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();
                AudioPlayerFragment host = source;
                MediaPlayer create = MediaPlayer.create(host.requireContext(), defaultUri);
                // MediaPlayer.create returns null when no player can be made. In that case no
                // attributes are set and null is returned to the caller.
                if (create != null) {
                    create.setAudioAttributes(audioAttributes);
                }
                return create;
            }
        }
    }
}

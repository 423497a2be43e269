/*
 * Audio focus listener whose callback ignores every focus change.
 */
package com.mimezo.calls;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public final void onAudioFocusChange(int state) {
    }
}

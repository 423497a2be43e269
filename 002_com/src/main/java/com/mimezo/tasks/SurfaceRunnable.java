/*
 * Runnable acting on a TextureHost, chosen by type. Type 0 wraps the host's SurfaceTexture in a
 * new Surface, installs it on the video holder's player wrapper and its VideoPlayer, and releases
 * the surface it replaces. Any other type releases the host and then quits the looper of the
 * current thread, ending that thread's message loop.
 */
package com.mimezo.tasks;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;

import com.mimezo.media2.CallbackHub;
import com.mimezo.player.VideoPlayer;

public final class SurfaceRunnable implements Runnable {
    public final int type;
    public final TextureHost host;

    public SurfaceRunnable(TextureHost textureHost, int i) {
        this.type = i;
        this.host = textureHost;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TextureHost textureHost = this.host;
                CallbackHub callbackHub = textureHost.callbackHub;
                SurfaceTexture surfaceTexture = textureHost.surfaceTexture;
                VideoHolder videoHolder = (VideoHolder) callbackHub.target;
                // Without a player, no Surface is created, so nothing needs releasing.
                if (videoHolder.player != null) {
                    Surface surface = new Surface(surfaceTexture);
                    MediaPlayerWrapper mediaPlayerWrapper = videoHolder.player;
                    if (mediaPlayerWrapper.surface != surface) {
                        Surface oldSurface = mediaPlayerWrapper.surface;
                        mediaPlayerWrapper.surface = surface;
                        VideoPlayer videoPlayer = mediaPlayerWrapper.videoPlayer;
                        if (videoPlayer != null) {
                            videoPlayer.setSurface(surface);
                        }
                        // The old surface is released only after the player has been switched to
                        // the new one, so the player is not left holding a released surface.
                        if (oldSurface != null) {
                            oldSurface.release();
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                this.host.release();
                // Looper.myLooper() is the calling thread's looper, so this must run on the looper
                // thread to be stopped; on a thread with no looper, only the release happens.
                Looper myLooper = Looper.myLooper();
                if (myLooper != null) {
                    myLooper.quit();
                    return;
                }
                return;
        }
    }
}

/*
 * Drives hold-to-seek on a media player for a ChatListView (kind 0) or a RecycleCell (other
 * kinds). Each start call counts one hold step. The first step records positions and time and
 * shows the target's seek indicator, reversed when delayed is false. In delayed mode with the
 * player playing, steps set speed to 4, 7, then 13. Steps one and two also post a SwitchRunnable
 * two seconds out, replacing any earlier one. cancel resets the count, restores position and
 * speed, drops the posted tasks, sends a cancel touch and hides the indicator.
 */
package com.mimezo.chatui;

import android.view.MotionEvent;

import com.mimezo.runnables.CompletionTask;
import com.mimezo.tasks.MediaPlayerWrapper;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.NotificationListener;
import com.mimezo.tasks2.SwitchRunnable;
import com.mimezo.ui2.RecycleCell;
import com.mimezo.views.HoldTimerInvalidator;

public final class TouchHoldTimer {
    public final int kind;
    public final NotificationListener target;

    public MediaPlayerWrapper player;
    public boolean delayed;
    public boolean instant;
    public int startCount;
    public long startTime;
    public long startPosition;
    public long resumePosition;
    /**
     * This is the speed cancel restores. It starts at 1 and nothing here changes it.
     */
    public float speed;
    public long lastTime;
    public SwitchRunnable pendingTask;

    public final CompletionTask cancelTask;

    public TouchHoldTimer(NotificationListener target, int kind) {
        this.kind = kind;
        this.target = target;
        speed = 1f;

        // The task is created once, so the same instance can be cancelled and posted again on
        // every step.
        cancelTask = new CompletionTask(13, this);
    }

    public final void start() {
        if (player == null) {
            return;
        }
        startCount++;
        boolean needSpeed = false;
        if (startCount == 1) {
            // instant is decided only on the first step: true when not delayed or when the player
            // is not playing. Later steps keep that choice.
            instant = !delayed || !player.isPlaying();
        }
        // In instant mode the speed is not touched, but steps one and two still schedule the
        // pending task.
        if (!delayed || instant) {
            if (startCount == 1 || startCount == 2) {
                needSpeed = true;
            }
        } else {
            // each further hold step raises the playback speed
            if (startCount == 1) {
                player.setPlaybackSpeed(4f);
                needSpeed = true;
            } else if (startCount == 2) {
                player.setPlaybackSpeed(7f);
                needSpeed = true;
            } else {
                player.setPlaybackSpeed(13f);
            }
        }
        if (startCount == 1) {
            resumePosition = player.getCurrentPosition();
            startTime = lastTime = System.currentTimeMillis();
            startPosition = player.getCurrentPosition();
            // This local copy shadows the field for the indicator direction below.
            boolean delayed = this.delayed;
            switch (kind) {
                case 0: {
                    ChatListView chat = (ChatListView) target;
                    chat.seekIndicator.setStopped(false);
                    chat.seekIndicator.setReversed(!delayed);
                    chat.seekIndicator.shown = true;
                    if (chat.seekIndicator.parent != null) {
                        chat.seekIndicator.parent.invalidate();
                    } else {
                        chat.seekIndicator.invalidateSelf();
                    }
                    chat.contentView.invalidate();
                    break;
                }
                default: {
                    RecycleCell chat = (RecycleCell) target;
                    // A new invalidator is set as the parent on each first step, so the parent
                    // branch below is always the one taken for this kind.
                    chat.seekIndicator.parent = new HoldTimerInvalidator(this);
                    chat.seekIndicator.setStopped(false);
                    chat.seekIndicator.setReversed(!delayed);
                    chat.seekIndicator.shown = true;
                    if (chat.seekIndicator.parent != null) {
                        chat.seekIndicator.parent.invalidate();
                    } else {
                        chat.seekIndicator.invalidateSelf();
                    }
                    chat.invalidate();
                    break;
                }
            }
        }
        // Cancelling first keeps at most one copy of the same task queued before it is posted
        // again.
        AndroidUtilities.cancelRunOnUiThread(cancelTask);
        AndroidUtilities.runOnUiThread(cancelTask);

        if (needSpeed) {
            if (pendingTask != null) {
                AndroidUtilities.cancelRunOnUiThread(pendingTask);
            }
            // A fresh runnable replaces the old one, so only the latest two-second timer can fire.
            pendingTask = new SwitchRunnable(16, this);
            AndroidUtilities.runOnUiThreadDelayed(pendingTask, 2000);
        }
    }

    public final void cancel() {
        // The restore runs only after at least one start, so a second cancel skips it.
        if (startCount != 0) {
            startCount = 0;
            if (player != null) {
                // Instant mode jumps back to where the hold began. Otherwise the player is sought
                // to its current position, keeping the seek progress while the speed is reset.
                if (instant) {
                    player.seekTo(resumePosition);
                } else {
                    long newTime = player.getCurrentPosition();
                    player.seekTo(newTime);
                }
                player.setPlaybackSpeed(speed);
            }
        }
        AndroidUtilities.cancelRunOnUiThread(cancelTask);
        if (pendingTask != null) {
            AndroidUtilities.cancelRunOnUiThread(pendingTask);
            pendingTask = null;
        }
        // The touch cancel and the hiding of the indicator run even if start never ran or player
        // is null.
        switch (kind) {
            case 0: {
                ChatListView chat = (ChatListView) target;
                ChatListView.dispatchTouch(chat, MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
                chat.seekIndicator.shown = false;
                if (chat.seekIndicator.parent != null) {
                    chat.seekIndicator.parent.invalidate();
                } else {
                    chat.seekIndicator.invalidateSelf();
                }
                break;
            }
            default: {
                RecycleCell chat = (RecycleCell) target;
                chat.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
                chat.seekIndicator.shown = false;
                if (chat.seekIndicator.parent != null) {
                    chat.seekIndicator.parent.invalidate();
                } else {
                    chat.seekIndicator.invalidateSelf();
                }
                break;
            }
        }
    }
}

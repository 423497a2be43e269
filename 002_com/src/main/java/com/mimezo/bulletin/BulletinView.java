/*
 * View for one bulletin: a rounded background colored from the bulletin's theme, hosting
 * bulletin.layout with 8 dp padding. On attach it subscribes to OnHideBulletin, marks the bulletin
 * attached, posts a task to the container and schedules a runnable after bulletin.duration; on
 * detach it unsubscribes. An OnHideBulletin while attached reverses a running show animation,
 * leaves a running hide animation alone, or otherwise posts the same runnable as the timeout.
 */
package com.mimezo.bulletin;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.clicks.ThemeDrawables;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.EventReceiver;
import com.mimezo.events2.OnHideBulletin;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.AnimationEndListener;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.SwitchRunnable;
import com.mimezo.tasks2.TaskRunner;

public final class BulletinView extends FrameLayout implements EventReceiver {

    public final Bulletin bulletin;

    public ValueAnimator showAnimator;

    public ValueAnimator hideAnimator;

    /**
     * Remembers which show animator was already reversed, so repeated hide events neither add
     * another end listener nor reverse it back toward showing.
     */
    private ValueAnimator reversedShowAnimator;

    public BulletinView(Bulletin bulletin, Context context) {
        super(context);
        this.bulletin = bulletin;

        setVisibility(View.INVISIBLE);

        int p16 = DensityUtils.dpToPxInt(16);
        int surfaceInverse = bulletin.getColor("app_surfaceInverse");
        // The other selector states use a blend of surfaceInverse with the theme, not the plain
        // surface color.
        int onPrimaryContainer = ColorSchemeUtils.blendOnPrimaryContainer(surfaceInverse, bulletin.getTheme());

        setBackground(ThemeDrawables.createRoundRectSelector(p16, surfaceInverse, onPrimaryContainer, onPrimaryContainer));

        setMinimumHeight(DensityUtils.dpToPxInt(52));

        FrameLayout layout = bulletin.layout;
        if (layout != null) {
            int p8 = DensityUtils.dpToPxInt(8);
            addView(layout, LayoutUtils.createFrame(-1, -2, Gravity.CENTER_VERTICAL, p8, p8, p8, p8));
        }
    }

    @Override
    public final void onEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof OnHideBulletin) {
            Bulletin b = this.bulletin;
            // Events that arrive before a container was found on attach are ignored.
            if (!b.attached) return;

            ValueAnimator show = showAnimator;
            if (show != null && show.isRunning()) {
                ValueAnimator showAnim = showAnimator;
                // reverse() flips direction each time, so this check makes sure each show animator
                // is reversed only once.
                if (showAnim != null && showAnim != reversedShowAnimator) {
                    reversedShowAnimator = showAnim;
                    showAnim.addListener(new AnimationEndListener(b, 18, this));
                    showAnim.reverse();
                }
            } else {
                ValueAnimator hide = hideAnimator;
                if (hide != null && hide.isRunning()) {
                    // Already hiding, do nothing
                } else {
                    View container = b.container.getContainer();
                    if (container != null) {
                        // A zero delay still defers the runnable to a later pass of the message
                        // queue instead of running it inside the event.
                        container.postDelayed(new SwitchRunnable(15, this), 0L);
                    }
                }
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Subscribing here and unsubscribing on detach limits hide events to views that are on
        // screen.
        EventBus.GLOBAL.subscribe(this, OnHideBulletin.INSTANCE);

        Bulletin b = bulletin;
        View container = b.container.getContainer();
        if (container == null) {
            if (BuildVars.LOGS_ENABLED) {
                AndroidLogger.defaultLogger.warn("Unable to show bulletin because container is null.");
            }
        } else {
            // Only marked attached when a container exists, which also gates onEvent.
            b.attached = true;
            container.post(new TaskRunner(this, 18, b));
        }

        long durationMs = b.duration;

        // The container is asked again; if it is null no timeout is scheduled and the bulletin
        // stays until a hide event.
        View transmitTimingOffset = b.container.getContainer();
        if (transmitTimingOffset != null) {
            transmitTimingOffset.postDelayed(new SwitchRunnable(15, this), durationMs);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.GLOBAL.unsubscribe(this, OnHideBulletin.INSTANCE);
    }

}

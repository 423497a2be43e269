/*
 * MapView that hands touch dispatch, touch interception and post-layout work to handlers held in a
 * DependencyHolder. Each handler is read from the holder on every call, so it can be set or
 * cleared at any time; with none set, the default MapView behaviour runs. The static helpers give
 * outside code access to the superclass implementations, which can otherwise be reached only from
 * inside the class.
 */
package com.mimezo.tasks2;

import android.content.Context;
import android.view.MotionEvent;

import com.huawei.hms.maps.MapView;
import com.mimezo.chatui.LayoutRunnable;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks.DependencyHolder;

public final class MapTouchView extends MapView {
    public final DependencyHolder callbacks;

    public MapTouchView(Context context, DependencyHolder callbacks) {
        super(context);
        this.callbacks = callbacks;
    }

    // Lets touch callbacks fall back to the default MapView handling.
    public static boolean superDispatchTouchEvent(MapTouchView view, MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        return view.callSuperDispatchTouchEvent(ev);
    }

    /**
     * Works like the dispatch helper, but for interception.
     */
    public static boolean superInterceptTouchEvent(MapTouchView view, MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        return view.callSuperInterceptTouchEvent(ev);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // The handler receives a MapTouchCallback tagged 0 here (1 for interception), and its
        // result replaces the default one.
        TouchHandler handler = (TouchHandler) this.callbacks.dispatchHandler;
        if (handler != null) {
            return handler.handle(ev, new MapTouchCallback(this, 0));
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        TouchHandler handler = (TouchHandler) this.callbacks.interceptHandler;
        if (handler != null) {
            return handler.handle(ev, new MapTouchCallback(this, 1));
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Runs after the superclass has laid out the map, so the runnable sees the new layout.
        LayoutRunnable runnable = (LayoutRunnable) this.callbacks.layoutRunnable;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * These wrappers exist so the static helpers can make super calls, which are only allowed
     * inside instance methods.
     */
    private boolean callSuperDispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private boolean callSuperInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}

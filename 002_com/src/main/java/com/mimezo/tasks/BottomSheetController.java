package com.mimezo.tasks;

import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * The notices shown over a screen's layout. A screen registers its layout strategy while it is
 * shown (resumed) and takes it back when it pauses.
 */
public final class BottomSheetController {
    public static final HashMap<FrameLayout, LayoutStrategy> listeners = new HashMap<>();

    private BottomSheetController() {
    }

    public static void register(FrameLayout layout, LayoutStrategy strategy) {
        listeners.put(layout, strategy);
    }

    public static void unregister(FrameLayout layout) {
        listeners.remove(layout);
    }
}

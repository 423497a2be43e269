/*
 * Forwards one com.mimezo.w0.f callback to a handler picked by the type set at construction,
 * casting target for that handler; any type above 3 stores the two values on a DragState.
 */
package com.mimezo.tasks;

import android.view.View;

import com.mimezo.callbacks2.Extractor;
import com.mimezo.components.DragState;

/*
 * Shared animation update listener; {@code type} selects which handler runs for {@code target}.
 */
public final class DragDispatcher implements com.mimezo.w0.f {

    public final int type;
    public final Object target;

    public DragDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void a(com.mimezo.w0.h spring, float value, float velocityX) {
        switch (type) {
            case 0: {
                View innerView = (SwipeView) target;
                 // c() is called on the spring once the absolute value exceeds the view's width,
                 // in either direction.
                 if (Math.abs(value) > innerView.getWidth()) {
                     spring.c();
                }
                break;
            }
            case 1: {
                AvatarPopup outerThis = (AvatarPopup) target;
                // The value is divided by 500, so 100 gives progress 0.2; background alpha is that
                // progress when currentSheet is a PanelHost and 1 - progress, here 0.8, otherwise.
                float progress = value / 500f;
                outerThis.animator.set(outerThis.pivot, progress);
                float alpha = progress;
                if (!(outerThis.currentSheet instanceof PanelHost)) {
                    alpha = 1f - alpha;
                }
                outerThis.backgroundView.setAlpha(alpha);
                break;
            }
            case 2: {
                 AvatarPopup popup = (AvatarPopup) ((AnimationEndListener) target).owner;
                // Mode 1 is set only while the default sheet is current; the pending state is then
                // applied and the container redrawn.
                if (popup.currentSheet == popup.defaultSheet) {
                    popup.setMode(1);
                }
                popup.currentSheet.apply(popup.pendingState);
                popup.container.invalidate();
                break;
            }
            case 3: {
                ((Extractor) target).extract(value);
                break;
            }
            default: {
                 DragState state = (DragState) target;
                 // Both values are stored as they arrive, velocityX landing in dragY.
                 state.dragX = value;
                 state.dragY = velocityX;
                break;
            }
        }
    }
}

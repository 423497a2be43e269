/*
 * Keeps a floating preview button in one of a set of corner slots inside its container and moves
 * it there after a drag. Drag input arrives through a TouchDispatcher built with this object.
 * snapToNearestCorner picks the slot nearest to where the release velocity points, starts one
 * springTo animation per axis and may animate baseX sideways. applyPosition turns baseX, the
 * offsets and bottomShift into the button's translation. Offsets are measured from the bottom-end
 * slot, which computeCornerPosition places at (0, 0).
 */
package com.mimezo.call2;

import android.animation.ValueAnimator;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.mimezo.callbacks2.Extractor;
import com.mimezo.components.VideoPreviewLayout;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.i2.d0;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks.DragDispatcher;
import com.mimezo.tasks.TouchDispatcher;
import com.mimezo.tasks2.AndroidUtilities;

public final class CornerSnapDragger {

    public final PinchZoomLayout container;
    public final VideoPreviewLayout button;
    public final boolean snapEnabled;
    /**
     * Top clearance in pixels: status bar height plus 12, 66 and 16 dp, the same sum
     * PinchZoomLayout uses when placing the preview.
     */
    public final int margin;
    // Extra bottom space reserved by the owner of the layout.
    public int bottomInset;
    public final int touchSlop;

    /**
     * BOTTOM_END is the slot at (0, 0), so this matches zero offsets.
     */
    public CornerPosition currentCorner = CornerPosition.BOTTOM_END;

    public boolean isDragging;
    public boolean isLocked;

    /**
     * Extra vertical translation that counts only while the current corner is in the bottom row.
     */
    public float bottomShift;

    /**
     * Horizontal shift added to offsetX; when tilt is enabled and a snap changes corner, it is
     * animated toward sideOffset.
     */
    public float baseX;

    public float startX;
    public float startY;
    public float lastX;
    public float lastY;

    /**
     * Translation from the bottom-end slot; negative values move toward the start side and upward.
     */
    public float offsetX;
    public float offsetY;

    public VelocityTracker velocityTracker;
    public ValueAnimator tiltAnimator;

    public com.mimezo.w0.h xSpring;
    public com.mimezo.w0.h ySpring;

    public boolean tiltEnabled;

    public CornerSnapDragger(final PinchZoomLayout pinchZoomLayout, final VideoPreviewLayout sm) {
        this.container = pinchZoomLayout;
        this.button = sm;
        this.touchSlop = ViewConfiguration.get (pinchZoomLayout.getContext ()).getScaledTouchSlop ();

        int topOffset = AndroidUtilities.statusBarHeight + DensityUtils.dpToPxInt (12) + DensityUtils.dpToPxInt (66);

        this.margin = topOffset + DensityUtils.dpToPxInt (16);

        this.currentCorner     = CornerPosition.BOTTOM_END;
        this.snapEnabled = true;

        // Drag gestures on the button are handled by the dispatcher, which updates this object's fields.
        button.setOnTouchListener (new TouchDispatcher (3, this));
    }

    public final void snapToNearestCorner(final float velX, final float velY) {
        // Before layout both sizes are zero and every slot would collapse to (0, 0), so nothing is
        // done.
        if (container.getWidth () == 0 || container.getHeight () == 0) return;

        float halfWidth = container.getWidth () / 2f;

        float swipeFactor = 0.15f;
        // The release velocity is scaled by 0.15, passed to d0.a with minus and plus half the
        // container width, and added to the current offset so the aim lands ahead of the drag.
        float targetX = d0.a (velX * swipeFactor, -halfWidth, halfWidth) + offsetX;
        float targetY = d0.a (swipeFactor * velY, -halfWidth, halfWidth) + offsetY;

        CornerPosition previousCorner = currentCorner;
        CornerPosition targetCorner = currentCorner;
        float bestDistSq = Float.MAX_VALUE;

        // With snapEnabled every CornerPosition is a candidate, otherwise only FIT_CORNERS; the
        // strict < keeps the first of two equally close corners.
        for (CornerPosition corner : snapEnabled ? CornerPosition.values () : PinchZoomLayout.FIT_CORNERS) {
            com.mimezo.hn.g coords = computeCornerPosition (corner);

            float dx = targetX - ((Number) coords.a).floatValue ();
            float dy = targetY - ((Number) coords.b_3).floatValue ();
            float distSq = dx * dx + dy * dy;

            if (distSq < bestDistSq) {
                bestDistSq = distSq;
                targetCorner = corner;
            }
        }

        boolean cornerChanged = targetCorner != previousCorner;

        // applyPosition adds bottomShift only in the bottom row, so moving it into or out of
        // offsetY keeps the visible translation the same when the row changes: with offsetY -100
        // and bottomShift 40, leaving the bottom row shows -60 both before and after.
        if (previousCorner.vertical == VerticalPosition.BOTTOM && targetCorner.vertical != VerticalPosition.BOTTOM) {
            offsetY = offsetY + bottomShift;
        } else if (previousCorner.vertical != VerticalPosition.BOTTOM && targetCorner.vertical == VerticalPosition.BOTTOM) {
            offsetY = offsetY - bottomShift;
        }

        currentCorner = targetCorner;

        com.mimezo.hn.g finalPos = computeCornerPosition (targetCorner);

        if (cornerChanged && tiltEnabled) {
            float targetBaseX = CornerSnapDragger.sideOffset (tiltEnabled, targetCorner);
            // Cancelling the old animator stops two update listeners from writing baseX at once.
            if (tiltAnimator != null) tiltAnimator.cancel ();

            ValueAnimator anim = ValueAnimator.ofFloat (baseX, targetBaseX);
            anim.setDuration (220);
            anim.addUpdateListener (position -> baseX = (float) position.getAnimatedValue ());
            anim.start ();
            tiltAnimator = anim;
        }

        // Running per-axis animations get c() before they are replaced; the new ones start from
        // the current offsets and release velocities.
        if (xSpring != null) xSpring.c ();
        if (ySpring != null) ySpring.c ();

        // The listener's second argument is 0 for the x axis and 1 for the y axis.
        xSpring = springTo (offsetX, ((Number) finalPos.a).floatValue (), velX, new CornerSpringListener (this, 0));
        ySpring = springTo (offsetY, ((Number) finalPos.b_3).floatValue (), velY, new CornerSpringListener (this, 1));
    }

    /**
     * Builds and starts an animation object from `from` toward `to` with the given start velocity,
     * settings 200 and 0.75, and the listener wrapped in a DragDispatcher; the caller keeps it so
     * it can be stopped later.
     */
    public static com.mimezo.w0.h springTo(float from, float to, float startVel, Extractor listener) {
        com.mimezo.w0.h spring = new com.mimezo.w0.h (new com.mimezo.w0.g (from));
        com.mimezo.w0.i force = new com.mimezo.w0.i (to);
        force.b (200.0f);
        force.a (0.75f);
        spring.l = force;
        spring.a = startVel;
        spring.b (new DragDispatcher (3, listener));
        spring.g ();
        return spring;
    }

    public final com.mimezo.hn.g computeCornerPosition(CornerPosition c) {
        int canvasW = container.getWidth ();
        int canvasH = container.getHeight ();

        int buttonW = button.getLayoutParams ().width;
        int buttonH = button.getLayoutParams ().height;

        // Horizontal travel is the container width minus the button width minus 16 dp on each
        // side, floored at 0. For example, width 1080, button 300 and 16 dp = 42 px give 696, so
        // start-side slots sit at x = -696.
        float xMax = canvasW - buttonW - DensityUtils.dpToPxInt (16) * 2;
        if (xMax < 0) xMax = 0;
        // Vertical travel also subtracts the top margin, bottomInset and 16 dp; a container too
        // small for the button gives 0 and every row overlaps.
        float yMax = canvasH - buttonH - margin - bottomInset - DensityUtils.dpToPxInt (16);
        if (yMax < 0) yMax = 0;

        // End-side slots are at 0 and start-side slots at -xMax; the bottom row is at 0, the top
        // at -yMax and the middle halfway between.
        float targetX = c.end ? 0f : -xMax;

        float targetY;
        switch (c.vertical) {
            case TOP: {
                targetY = -yMax;
                break;
            }
            case MID: {
                targetY = -yMax / 2f;
                break;
            }
            case BOTTOM: {
                targetY = 0f;
                break;
            }
            default:
                // Reached only if VerticalPosition gains a constant not handled above.
                throw new ParcelRuntimeException (6);
        }

        return new com.mimezo.hn.g (targetX, targetY);
    }

    public static float sideOffset(final boolean tiltEnabled, CornerPosition c) {
        if (!tiltEnabled) return 0f;
        CornerPosition[] fitCorners = PinchZoomLayout.FIT_CORNERS;
        // Half the gap between 180 dp and 115 dp, which is 32.5 dp: negative for end corners,
        // positive for start corners, and 0 when tilt is off.
        return (DensityUtils.dpToPxInt (180) - DensityUtils.dpToPxInt (115)) / 2f * (c.end ? -1 : 1);
    }

    public final void applyPosition() {
        // bottomShift counts only in the bottom row, which matches the offsetY adjustment in
        // snapToNearestCorner.
        float by = (currentCorner.vertical == VerticalPosition.BOTTOM ? bottomShift : 0f);
        float tx = baseX + offsetX;
        button.setTranslationX (tx);
        button.setTranslationY (offsetY + by);
    }


}

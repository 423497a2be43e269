/*
 * Full-screen FrameLayout whose content can be dragged sideways, painting a shadow along the
 * content's left edge while it is moved right. Every touch event goes to onInterceptTouchEvent and
 * then onTouchEvent, which both add it to dragHelper's VelocityTracker and branch on the masked
 * action. dragHelper's field a decides the outcome: 1 makes this layout take over the gesture, and
 * 2 drives the OverScroller step in computeScroll. dragHelper and its callback RemoveUpdatesTask
 * are built in the constructor and hold a reference back to this layout.
 */
package com.mimezo.call2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.mimezo.support.AppUtils;
import com.mimezo.calls.ui.SwitchTask;
import com.mimezo.ui.calls.CallHolderActivity;
import com.mimezo.updates.RemoveUpdatesTask;

import java.lang.reflect.Method;

public final class SwipeLayout extends FrameLayout {
    /**
     * Pointer id from the latest ACTION_DOWN seen in onInterceptTouchEvent; -1 until the first
     * one.
     */
    public int activePointerId;
    public final com.mimezo.p0.c dragHelper;
    /**
     * Display width in pixels read once at construction and used as the gesture-exclusion width;
     * it is not refreshed if the display size changes later.
     */
    public final int displayWidth;
    /**
     * X of the latest ACTION_DOWN, recorded in onInterceptTouchEvent before dragHelper sees the
     * event.
     */
    public float lastX;
    /**
     * Twice the platform's scaled minimum fling velocity, e.g. 100 px/s when the system reports
     * 50.
     */
    public final int minFlingVelocity;
    /**
     * Shared by every shadow draw; dispatchDraw replaces its shader each time with a gradient for
     * the current child position.
     */
    public final Paint paint;
    public SwitchTask switchTask;

    public SwipeLayout(CallHolderActivity callHolderActivity) {
        super(callHolderActivity);
        // The callback wraps this layout; onTouchEvent later reads it back as dragHelper's r and
        // casts its target to SwipeLayout to clamp drags to this layout's width.
        com.mimezo.p0.c swipeDragHelper = new com.mimezo.p0.c(getContext(), this, new RemoveUpdatesTask(this));
        swipeDragHelper.b = (int) (1.0f * ((float) swipeDragHelper.b));
        this.dragHelper = swipeDragHelper;
        this.displayWidth = AppUtils.getDisplaySize().x;
        this.activePointerId = -1;
        this.minFlingVelocity = ViewConfiguration.get(callHolderActivity).getScaledMinimumFlingVelocity() * 2;
        this.paint = new Paint();
        setWillNotDraw(false);
        setClickable(true);
        swipeDragHelper.p = 1;
    }

    /**
     * Framework hook run during drawing: while dragHelper's a is 2 it moves dragHelper's view s to
     * the OverScroller's current position and keeps requesting frames.
     */
    @Override
    public final void computeScroll() {
        boolean z;
        com.mimezo.p0.c swipeDragHelper = this.dragHelper;
        OverScroller overScroller = swipeDragHelper.q;
        int i = swipeDragHelper.a;
        if (i == 2) {
            boolean computeScrollOffset = overScroller.computeScrollOffset();
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            // The scroller gives absolute positions, so offsets are deltas: currX 300 with s at
            // left 240 moves s 60 px right.
            int left = currX - swipeDragHelper.s.getLeft();
            int top = currY - swipeDragHelper.s.getTop();
            if (left != 0) {
                View view = swipeDragHelper.s;
                Method method = com.mimezo.k0.j0.a;
                view.offsetLeftAndRight(left);
            }
            if (top != 0) {
                View view2 = swipeDragHelper.s;
                Method method2 = com.mimezo.k0.j0.a;
                view2.offsetTopAndBottom(top);
            }
            // Reaching the final X and Y aborts the scroller in this frame instead of waiting for
            // one more step to report completion.
            if (computeScrollOffset && currX == overScroller.getFinalX() && currY == overScroller.getFinalY()) {
                overScroller.abortAnimation();
                computeScrollOffset = false;
            }
            // When the scroll is over, dragHelper's runnable v is posted through u rather than
            // called inline.
            if (!computeScrollOffset) {
                swipeDragHelper.u.post(swipeDragHelper.v);
            }
        }
        // a is read again after the step, and another animation frame is requested only while it
        // still equals 2.
        if (swipeDragHelper.a == 2) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            Method method3 = com.mimezo.k0.j0.a;
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Children draw first, so the gradient paints over the child.
        super.dispatchDraw(canvas);
        View childAt = getChildAt(0);
        if (childAt != null) {
            int left = childAt.getLeft();
            // Shadow along the left edge of the child while it is swiped away.
            if (left > 0) {
                // The shadow is 40 dp wide: at density 2.75 that is 110 px, fading from black at
                // alpha 90 on the child's left edge to transparent (color 0) at left + 110,
                // clamped beyond.
                float f2 = getResources().getDisplayMetrics().density;
                float f3 = 40.0f * f2;
                Shader shader = new LinearGradient((float) left, 0.0f, ((float) left) + f3, 0.0f, Color.argb(90, 0, 0, 0), 0, Shader.TileMode.CLAMP);
                Paint paint2 = this.paint;
                paint2.setShader(shader);
                canvas.drawRect((float) left, 0.0f, ((float) left) + f3, (float) getHeight(), paint2);
            }
        }
    }

    /**
     * Returns true, taking the gesture away from the children, only when dragHelper's a is 1 after
     * this event is processed.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "ev");
        if (motionEvent.getActionMasked() == 0) {
            this.lastX = motionEvent.getX();
            this.activePointerId = motionEvent.getPointerId(0);
        }
        com.mimezo.p0.c swipeDragHelper = this.dragHelper;
        RemoveUpdatesTask callback = swipeDragHelper.r;
        int actionMasked = motionEvent.getActionMasked();
        int actionIndex = motionEvent.getActionIndex();
        if (actionMasked == 0) {
            swipeDragHelper.a();
        }
        // The VelocityTracker is obtained on first use and then receives every event, including
        // the DOWN that starts a gesture.
        if (swipeDragHelper.l == null) {
            swipeDragHelper.l = VelocityTracker.obtain();
        }
        swipeDragHelper.l.addMovement(motionEvent);
        // Masked actions: 1 UP and 3 CANCEL call a(), 2 MOVE scans the pointers, 5 POINTER_DOWN
        // records an extra pointer, 6 POINTER_UP passes its id to d(), and 0 DOWN takes the final
        // branch.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        if (actionMasked != 5) {
                            if (actionMasked == 6) {
                                swipeDragHelper.d(motionEvent.getPointerId(actionIndex));
                            }
                        } else {
                            int pointerId = motionEvent.getPointerId(actionIndex);
                            float x = motionEvent.getX(actionIndex);
                            float y = motionEvent.getY(actionIndex);
                            swipeDragHelper.k(x, y, pointerId);
                            int i2 = swipeDragHelper.a;
                            if (i2 == 0) {
                                int edges = swipeDragHelper.h_2[pointerId];
                            } else if (i2 == 2) {
                                View childUnder = swipeDragHelper.g((int) x, (int) y);
                                if (childUnder == swipeDragHelper.s) {
                                    swipeDragHelper.n(childUnder, pointerId);
                                }
                            }
                        }
                    } else {
                        swipeDragHelper.a();
                    }
                } else if (!(swipeDragHelper.d == null || swipeDragHelper.e == null)) {
                    int pointerCount = motionEvent.getPointerCount();
                    int i3 = 0;
                    while (i3 < pointerCount) {
                        int pointerId2 = motionEvent.getPointerId(i3);
                        if (swipeDragHelper.h(pointerId2)) {
                            float x2 = motionEvent.getX(i3);
                            float y2 = motionEvent.getY(i3);
                            float f = x2 - swipeDragHelper.d[pointerId2];
                            float f2 = y2 - swipeDragHelper.e[pointerId2];
                            swipeDragHelper.g((int) x2, (int) y2);
                            swipeDragHelper.j(f, f2, pointerId2);
                            if (swipeDragHelper.a == 1) {
                                break;
                            }
                        }
                        i3++;
                    }
                    swipeDragHelper.l(motionEvent);
                }
            } else {
                swipeDragHelper.a();
            }
        } else {
            float x3 = motionEvent.getX();
            float y3 = motionEvent.getY();
            int pointerId3 = motionEvent.getPointerId(0);
            swipeDragHelper.k(x3, y3, pointerId3);
            View childUnder2 = swipeDragHelper.g((int) x3, (int) y3);
            // A DOWN on view s is passed to n() only while a is 2.
            if (childUnder2 == swipeDragHelper.s && swipeDragHelper.a == 2) {
                swipeDragHelper.n(childUnder2, pointerId3);
            }
            int edges2 = swipeDragHelper.h_2[pointerId3];
        }
        return swipeDragHelper.a == 1;
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // On API 29 and later, system gesture exclusion spans the display width and the new height
        // i2, e.g. Rect(0, 0, 1080, 2340), so edge swipes in that area reach this layout instead
        // of triggering system gestures.
        if (Build.VERSION.SDK_INT >= 29) {
            setSystemGestureExclusionRects(com.mimezo.collections.k.e(new Rect(0, 0, this.displayWidth, i2)));
        }
    }

    /**
     * Runs the same VelocityTracker setup as onInterceptTouchEvent, then always returns true so
     * the rest of the gesture keeps arriving here.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "event");
        com.mimezo.p0.c swipeDragHelper = this.dragHelper;
        RemoveUpdatesTask callback = swipeDragHelper.r;
        int actionMasked = motionEvent.getActionMasked();
        int actionIndex = motionEvent.getActionIndex();
        if (actionMasked == 0) {
            swipeDragHelper.a();
        }
        if (swipeDragHelper.l == null) {
            swipeDragHelper.l = VelocityTracker.obtain();
        }
        swipeDragHelper.l.addMovement(motionEvent);
        int i = 0;
        if (actionMasked != 0) {
            int i2 = -1;
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        if (actionMasked != 5) {
                            if (actionMasked == 6) {
                                int pointerId = motionEvent.getPointerId(actionIndex);
                                // If pointer c lifts while a is 1, another pointer over s that n()
                                // accepts takes over; if none does, i is left at -1 and i() runs.
                                if (swipeDragHelper.a == 1 && pointerId == swipeDragHelper.c) {
                                    int pointerCount = motionEvent.getPointerCount();
                                    int i3 = 0;
                                    while (true) {
                                        if (i3 >= pointerCount) {
                                            i = i2;
                                            break;
                                        }
                                        int pointerId2 = motionEvent.getPointerId(i3);
                                        if (pointerId2 != swipeDragHelper.c) {
                                            View childUnder = swipeDragHelper.g((int) motionEvent.getX(i3), (int) motionEvent.getY(i3));
                                            View view = swipeDragHelper.s;
                                            if (childUnder == view && swipeDragHelper.n(view, pointerId2)) {
                                                i = swipeDragHelper.c;
                                                break;
                                            }
                                        }
                                        i3++;
                                    }
                                    if (i == -1) {
                                        swipeDragHelper.i();
                                    }
                                }
                                // d() receives the lifted pointer id on every POINTER_UP, whether
                                // or not it was pointer c.
                                swipeDragHelper.d(pointerId);
                            }
                        } else {
                            int pointerId3 = motionEvent.getPointerId(actionIndex);
                            float x = motionEvent.getX(actionIndex);
                            float y = motionEvent.getY(actionIndex);
                            swipeDragHelper.k(x, y, pointerId3);
                            // With a at 0 the new pointer goes to n() with the child under it;
                            // otherwise it is passed on only when it falls inside s, right and
                            // bottom edges excluded, so x 1080 misses an s spanning 0 to 1080.
                            if (swipeDragHelper.a == 0) {
                                swipeDragHelper.n(swipeDragHelper.g((int) x, (int) y), pointerId3);
                                int edges = swipeDragHelper.h_2[pointerId3];
                            } else {
                                int i4 = (int) x;
                                int i5 = (int) y;
                                View view2 = swipeDragHelper.s;
                                if (view2 != null && i4 >= view2.getLeft() && i4 < view2.getRight() && i5 >= view2.getTop() && i5 < view2.getBottom()) {
                                    i = 1;
                                }
                                if (i != 0) {
                                    swipeDragHelper.n(swipeDragHelper.s, pointerId3);
                                }
                            }
                        }
                    } else {
                        // CANCEL calls f(0.0f) when a is 1, then a() in every case.
                        if (swipeDragHelper.a == 1) {
                            swipeDragHelper.f(0.0f);
                        }
                        swipeDragHelper.a();
                    }
                } else if (swipeDragHelper.a == 1) {
                    if (swipeDragHelper.h(swipeDragHelper.c)) {
                        int findPointerIndex = motionEvent.findPointerIndex(swipeDragHelper.c);
                        float x2 = motionEvent.getX(findPointerIndex);
                        float y2 = motionEvent.getY(findPointerIndex);
                        int dx = (int) (x2 - swipeDragHelper.f[swipeDragHelper.c]);
                        int dy = (int) (y2 - swipeDragHelper.g[swipeDragHelper.c]);
                        int left = swipeDragHelper.s.getLeft() + dx;
                        swipeDragHelper.s.getTop();
                        int left2 = swipeDragHelper.s.getLeft();
                        int top2 = swipeDragHelper.s.getTop();
                        if (dx != 0) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(swipeDragHelper.s, "child");
                            // The dragged child stays between 0 and the layout's width.
                            int max = Math.max(left, 0);
                            // Example: s at left 100 and dx -150 give a target of -50, clamped to
                            // 0, so s moves by 0 - 100 = -100; the upper bound is the layout's
                            // width.
                            SwipeLayout layout = (SwipeLayout) swipeDragHelper.r.target;
                            int min = Math.min(max, layout.getWidth());
                            layout.getWidth();
                            // invalidate() redraws this layout so dispatchDraw moves the shadow
                            // along with the child.
                            layout.invalidate();
                            View view3 = swipeDragHelper.s;
                            Method method = com.mimezo.k0.j0.a;
                            view3.offsetLeftAndRight(min - left2);
                        }
                        if (dy != 0) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(swipeDragHelper.s, "child");
                            // Vertically the child is kept at the top.
                            View view4 = swipeDragHelper.s;
                            Method method2 = com.mimezo.k0.j0.a;
                            view4.offsetTopAndBottom(0 - top2);
                        }
                        swipeDragHelper.l(motionEvent);
                    }
                } else {
                    // MOVE while a is not 1 hands each tracked pointer's total movement since its
                    // d and e entries to j(), stopping once a becomes 1.
                    int pointerCount2 = motionEvent.getPointerCount();
                    while (i < pointerCount2) {
                        int pointerId4 = motionEvent.getPointerId(i);
                        if (swipeDragHelper.h(pointerId4)) {
                            float x3 = motionEvent.getX(i);
                            float y3 = motionEvent.getY(i);
                            swipeDragHelper.j(x3 - swipeDragHelper.d[pointerId4], y3 - swipeDragHelper.e[pointerId4], pointerId4);
                            if (swipeDragHelper.a == 1) {
                                break;
                            }
                            swipeDragHelper.g((int) x3, (int) y3);
                        }
                        i++;
                    }
                    swipeDragHelper.l(motionEvent);
                }
            } else {
                // UP calls i() only when a is 1, then a() in every case.
                if (swipeDragHelper.a == 1) {
                    swipeDragHelper.i();
                }
                swipeDragHelper.a();
            }
        } else {
            // DOWN passes whatever child is under the touch to n() without the view-s and a == 2
            // checks that onInterceptTouchEvent applies.
            float x4 = motionEvent.getX();
            float y4 = motionEvent.getY();
            int pointerId5 = motionEvent.getPointerId(0);
            View childUnder2 = swipeDragHelper.g((int) x4, (int) y4);
            swipeDragHelper.k(x4, y4, pointerId5);
            swipeDragHelper.n(childUnder2, pointerId5);
            int edges2 = swipeDragHelper.h_2[pointerId5];
        }
        return true;
    }
}

/*
 * Image view for the spinner's circle that passes its own animation start and end events on to an
 * optional listener and recolours a ShapeDrawable background.
 */
package com.mimezo.progress;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;

import com.mimezo.widget.BaseImageView;

public final class CircleBackgroundView extends BaseImageView {
    public int backgroundColor;
    /**
     * Null turns the forwarding off; when it is set, each event is passed on with the view's
     * current animation.
     */
    public Animation.AnimationListener animationListener;

    public CircleBackgroundView(Context context) {
        super(context);
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        Animation.AnimationListener listener = animationListener;
        if (listener != null)
            listener.onAnimationEnd(getAnimation());
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener listener = animationListener;
        if (listener != null)
            listener.onAnimationStart(getAnimation());
    }

    @Override
    public final void setBackgroundColor(int themeColor) {
        // Any other background type is left untouched and backgroundColor keeps its old value,
        // because the view's usual setBackgroundColor is never called.
        if (getBackground() instanceof ShapeDrawable) {
            Paint paint = ((ShapeDrawable) getBackground()).getPaint();
            paint.setColor(themeColor);
            backgroundColor = themeColor;
        }
    }
}

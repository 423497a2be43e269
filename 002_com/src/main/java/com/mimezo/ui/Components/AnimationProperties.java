package com.mimezo.ui.Components;

import android.graphics.drawable.ColorDrawable;
import android.util.Property;

/** Properties that animators change on objects which have no such property of their own. */
public class AnimationProperties {

    /** A colour drawable's alpha, 0 to 255. */
    public static final Property<ColorDrawable, Integer> COLOR_DRAWABLE_ALPHA = new Property<ColorDrawable, Integer>(Integer.class, "alpha") {
        @Override
        public void set(ColorDrawable drawable, Integer value) {
            drawable.setAlpha(value);
        }

        @Override
        public Integer get(ColorDrawable drawable) {
            return drawable.getAlpha();
        }
    };
}

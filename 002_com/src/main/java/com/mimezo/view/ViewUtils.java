package com.mimezo.view;

import android.util.Log;
import android.view.View;


import java.lang.reflect.Field;

public abstract class ViewUtils {
    // Cleared once the transition alpha API turns out to be missing
    public static boolean useAlphaApi = true;

    public static boolean viewFlagsFieldLoaded;
    public static Field viewFlagsField;


    public float getTransitionAlpha(View view) {
        if (useAlphaApi) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                useAlphaApi = false;
            }
        }

        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        if (useAlphaApi) {
            try {
                view.setTransitionAlpha(alpha);

                return;
            } catch (NoSuchMethodError e) {

                useAlphaApi = false;
            }
        }

        view.setAlpha(alpha);
    }

    public void setViewVisibility(View controls, int visibility) {
        // The lookup runs at most once. The loaded flag is set even when the field is missing, so
        // a failed lookup is never retried and the method does nothing from then on.
        if (!viewFlagsFieldLoaded) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFieldLoaded = true;
        }

        if (viewFlagsField != null) {
            try {
                // Example with GONE (8): flags 0x15 become 0x15 & ~0xc = 0x11, and OR-ing 8 gives
                // 0x19. Bits outside the visibility mask are left untouched.
                int vis = viewFlagsField.getInt(controls);
                // Replace only the visibility bits (0xc) of the view flags
                viewFlagsField.setInt(controls, visibility | (vis & ~0xc));
            } catch (IllegalAccessException e) {}
        }
    }
}

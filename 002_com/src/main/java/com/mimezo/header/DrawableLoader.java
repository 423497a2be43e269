/*
 * Picks one of two resources for the owning InAppUpdateView and builds it from the owner's
 * Resources. The switch on kind runs again on every run() call. So the dark or light choice for
 * kind 0 reflects the theme at the moment each call happens.
 */
package com.mimezo.header;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mimezo.animation3.ClippedDrawable;
import com.mimezo.callbacks2.Action;
import com.mimezo.messenger.R;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.ThemeUtils;
import com.mimezo.vector.ResourceDrawables;

/**
 * Lazy initializer for InAppUpdateView.
 *
 * Kind 0 loads the themed background drawable, any other kind the scaled
 * illustration bitmap.
 */
public final class DrawableLoader implements Action {
    public final InAppUpdateView owner;
    public final int kind;

    public DrawableLoader(InAppUpdateView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0:
                int resId = ThemeUtils.isDark() ? R.drawable.bg_inappupdate_dark : R.drawable.bg_inappupdate_light;

                ResourceDrawables creator = ResourceDrawables.create(owner.getResources(), resId, null);
                // A null from ResourceDrawables.create passes through as null, not as an empty
                // wrapper, and InAppUpdateView then skips all banner drawing.
                return creator != null ? new ClippedDrawable(creator) : null;
            default:
                Bitmap source = BitmapFactory.decodeResource(owner.getResources(), R.drawable.mellow_inappupdate_320);
                // Width and height are both 140 dp, so a source that is not square is stretched.
                // The true flag asks for filtered, smoothed scaling.
                Bitmap scaled = Bitmap.createScaledBitmap(source, DensityUtils.dpToPxInt(140), DensityUtils.dpToPxInt(140), true);
                return scaled;
        }
    }
}

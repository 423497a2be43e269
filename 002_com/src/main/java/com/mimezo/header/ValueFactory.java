/*
 * Action that builds one of two values for a CollapsingHeaderView on each run, chosen by kind.
 * Kind 0 yields a new HeaderController. Any other kind yields a new anti-aliased, left-aligned
 * 14dp text Paint coloured by the host's app_onBackground theme key. Each call returns a fresh
 * object.
 */
package com.mimezo.header;

import android.graphics.Paint;

import com.mimezo.callbacks2.Action;
import com.mimezo.clicks.ThemePalette;
import com.mimezo.support.DensityUtils;

public final class ValueFactory implements Action {
    public final int kind;
    public final CollapsingHeaderView host;

    public ValueFactory(CollapsingHeaderView host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0:
                return new HeaderController(host);
            default:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(DensityUtils.dpToPxInt(14));
                paint.setColor(ThemePalette.getColor(host.callbacks, "app_onBackground"));
                paint.setTextAlign(Paint.Align.LEFT);
                return paint;
        }
    }
}

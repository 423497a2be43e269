package com.mimezo.views;

import android.content.Context;
import android.view.View;

import com.mimezo.support.DensityUtils;

/** An empty row of a list: a gap of the given height in dp. */
public final class SpacerView extends View {
    public final int heightDp;

    public SpacerView(Context context, int heightDp) {
        super(context);
        this.heightDp = heightDp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), DensityUtils.dpToPxInt(heightDp));
    }
}

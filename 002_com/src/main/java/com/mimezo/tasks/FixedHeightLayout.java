/*
 * Comment input field that keeps the parent's width spec but always measures its height as exactly
 * 64dp; 1073741824 is MeasureSpec.EXACTLY.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.view.View;

import com.mimezo.tasks2.AndroidUtilities;

public final class FixedHeightLayout extends CommentEditText {
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(64.0F), 1073741824));
    }

    public FixedHeightLayout(Context context) {
        super(context);
    }
}

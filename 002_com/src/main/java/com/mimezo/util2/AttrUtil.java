/*
 * Looks up which resource a theme attribute points to inside the platform's activity animation
 * style, returning -1 when the attribute holds no resource.
 */
package com.mimezo.util2;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class AttrUtil {
    public static int resolveResourceId(int attrRes, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attrRes});
        int resId = typedArray.getResourceId(0, -1);
        // The TypedArray must be recycled once the id has been read.
        typedArray.recycle();
        return resId;
    }
}

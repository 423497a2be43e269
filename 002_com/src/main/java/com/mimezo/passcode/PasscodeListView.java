/*
 * Recycler list for the passcode screen where allowSelectChildAtPosition returns false for any
 * child, whatever layoutType holds.
 */
package com.mimezo.passcode;

import android.content.Context;
import android.view.View;

import com.mimezo.ui.Components.RecyclerListView;

public final class PasscodeListView extends RecyclerListView {
    public final int layoutType;

    public PasscodeListView(Context context, int layoutType) {
        super(context);
        this.layoutType = layoutType;
    }

    @Override
    public final boolean allowSelectChildAtPosition(View view) {
        // Both branches return false, so layoutType currently makes no difference here.
        switch (this.layoutType) {
            case 0:
                return false;
            default:
                return false;
        }
    }

}

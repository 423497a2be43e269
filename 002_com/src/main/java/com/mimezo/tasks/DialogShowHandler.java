/*
 * Runs work when a dialog appears, with kind picking the target: focus and keyboard for a layout,
 * resuming the web view of two browser dialogs, relaying out a bottom sheet, or widening
 * DatePicker children. A kind paired with the wrong target type throws ClassCastException.
 */
package com.mimezo.tasks;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.bridge.DiscoverDialog;
import com.mimezo.uaepass.UaepassBottomSheet;
import com.mimezo.chatui.BottomSheetLayout;

public final class DialogShowHandler implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object target;

    public DialogShowHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                FixedHeightLayout fixedHeightLayout = (FixedHeightLayout) this.target;
                // Focus is requested before AndroidUtilities.showKeyboard is asked to open the
                // keyboard for the same layout.
                fixedHeightLayout.requestFocus();
                AndroidUtilities.showKeyboard(fixedHeightLayout);
                return;
            case 1:
                ((DiscoverDialog) this.target).webLayer.getWebView().onResume();
                return;
            case 2:
                ((UaepassBottomSheet) this.target).getViewModel().getBrowser().onResume();
                return;
            case 3:
                ((BottomSheetLayout) this.target).updateLayout(false);
                return;
            default:
                DatePicker datePicker = (DatePicker) this.target;
                int childCount = datePicker.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = datePicker.getChildAt(i);
                    // Each direct child gets width -1, and its params are set again so the change
                    // triggers a new layout pass.
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    layoutParams.width = -1;
                    childAt.setLayoutParams(layoutParams);
                }
                return;
        }
    }
}

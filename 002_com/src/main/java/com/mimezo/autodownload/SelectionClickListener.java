/*
 * Handles a tap on a check row: it flips the row's box. When sizes are shown, it enables the size
 * slider only while at least one row in items is checked. It enables the list row only while some
 * row is checked and the slider's size is above 2 MiB. Both rows' animators are gathered in one
 * list, and the AnimatorSet that comes back is kept in animRef for the next tap.
 */
package com.mimezo.autodownload;

import android.animation.AnimatorSet;
import android.view.View;

import com.mimezo.ui2.CheckRow;
import com.mimezo.ui2.SizeSliderRow;
import com.mimezo.ui2.ToggleItem;
import com.mimezo.homecountry.z7;

import java.util.ArrayList;

public final class SelectionClickListener implements View.OnClickListener {

    public final CheckRow controller;
    public final ArrayList items;
    public final boolean withSizes;
    public final com.mimezo.wn.p sizeRef;
    public final com.mimezo.wn.p listRef;
    public final com.mimezo.wn.p animRef;

    public SelectionClickListener(CheckRow controller, ArrayList items, boolean withSizes,
                                 com.mimezo.wn.p sizeRef, com.mimezo.wn.p listRef, com.mimezo.wn.p animRef) {
        this.controller = controller;
        this.items = items;
        this.withSizes = withSizes;
        this.sizeRef = sizeRef;
        this.listRef = listRef;
        this.animRef = animRef;
    }

    @Override
    public void onClick(View v) {
        CheckRow c = this.controller;
        // The new state is the inverse of the box's current check.
        boolean isEnabled = !c.checkBox.checked;
        c.setChecked(isEnabled, true);

        boolean anyEnabled = false;
        // The scan runs after the flip, so the tapped row counts with its new state if it is in
        // items; empty items leaves anyEnabled false.
        if (!this.items.isEmpty()) {
            for (Object item : this.items) {
                if (((CheckRow) item).checkBox.checked) {
                    anyEnabled = true;
                    break;
                }
            }
        }

        if (this.withSizes) {
            ArrayList allIds = new ArrayList();
            SizeSliderRow sizeRow = (SizeSliderRow) this.sizeRef.a;
            if (sizeRow != null) {
                sizeRow.animateEnabled(allIds, anyEnabled);
            }

            boolean filterToLarge = false;
            if (anyEnabled) {
                SizeSliderRow sizeRowLocal = (SizeSliderRow) this.sizeRef.a;
                // A missing slider counts as size 0, keeping the list row off. Example: 1,048,576
                // keeps it off, 5,242,880 turns it on.
                long selectedSize = (sizeRowLocal != null) ? sizeRowLocal.currentSize : 0L;
                if (selectedSize > 2097152L) {
                    filterToLarge = true;
                }
            }

            ToggleItem listRowLocal = (ToggleItem) this.listRef.a;
            if (listRowLocal != null) {
                listRowLocal.animateEnabled(allIds, filterToLarge);
            }

            int mode = SettingsDialog.DEFAULT_MODE;

            AnimatorSet animatorSet = z7.a(allIds, (AnimatorSet) this.animRef.a);
            this.animRef.a = animatorSet;
        }
    }
}

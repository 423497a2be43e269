/*
 * Click listener that switches a chip or an icon button between its normal content and a 20dp
 * loading spinner on each click. The mode chosen at construction fixes both the target's class and
 * the payload's. Modes 0 and 1 expect a ChipView with ChipData, and any other mode expects an
 * IconView with a ButtonItem. The toggled state belongs to the listener instance, so one listener
 * per target keeps the state and the view in step.
 */
package com.mimezo.searchheader;

import android.content.Context;
import android.view.View;

import com.mimezo.animation3.LoadingDrawable;
import com.mimezo.chip.ChipView;
import com.mimezo.chip.DrawableIcon;
import com.mimezo.chip.IconResId;
import com.mimezo.chip.IconView;
import com.mimezo.content.DisableableButton;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.DensityUtils;

public final class ClickHandler implements View.OnClickListener {

    public final DisableableButton target;

    public final int mode;
    public final Object payload;

    /**
     * False while the normal content shows. It starts false, so the first click shows the spinner
     * and the second restores the payload's content.
     */
    public boolean toggled;

    public ClickHandler(DisableableButton target, Object payload, int mode) {

        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {

            case 0:
                // Mode 0 switches between the chip's text with its resource icon and the text
                // "Loading..." with the spinner as its icon.
                ChipView chipView = (ChipView) target;

                if (toggled) {
                    toggled = false;

                    Object data = payload;
                    ChipData chipData = (ChipData) data;

                    ChipView.animateTo(chipView, chipData.text, new IconResId(chipData.resId), 12);

                } else {
                    toggled = true;
                    Context context = chipView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // A new spinner drawable is created each time the view switches to loading,
                    // sized at 20dp converted to pixels.
                    int dpToPx = DensityUtils.dpToPxInt(20);

                    LoadingDrawable drawable = new LoadingDrawable(context, dpToPx, 0);

                    ChipView.animateTo(chipView, "Loading...", new DrawableIcon(drawable), 12);
                }
                return;

            case 1:

                // Mode 1 switches between text without an icon and the spinner alone, with no
                // text.
                ChipView chipView1 = (ChipView) target;

                if (toggled) {
                    toggled = false;

                    Object data = payload;
                    ChipData chipData = (ChipData) data;

                    ChipView.animateTo(chipView1, chipData.text, null, 14);

                } else {
                    toggled = true;
                    Context context = chipView1.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    int dpToPx = DensityUtils.dpToPxInt(20);

                    LoadingDrawable drawable1 = new LoadingDrawable(context, dpToPx, 0);

                    ChipView.animateTo(chipView1, null, new DrawableIcon(drawable1), 9);
                }
                return;

            default:

                // Other modes change only the icon, between the ButtonItem's resource icon and the
                // spinner.
                IconView iconView = (IconView) target;

                if (toggled) {
                    toggled = false;

                    Object data = payload;
                    ButtonItem buttonItem = (ButtonItem) data;

                    IconView.setSource(iconView, new IconResId(buttonItem.iconId), 14);


                } else {
                    toggled = true;
                    Context context = iconView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                    int dpToPx = DensityUtils.dpToPxInt(20);

                    LoadingDrawable drawable2 = new LoadingDrawable(context, dpToPx, 0);



                    IconView.setSource(iconView, new DrawableIcon(drawable2), 14);
                }
        }

    }
}

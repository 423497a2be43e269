package com.mimezo.chips;

import com.mimezo.callbacks2.Action;
import com.mimezo.core2.Unit;
import com.mimezo.listeners.ChipsListener;

/**
 * The end of a chip's fade-out (kind 16 of the kept-out dispatcher groupcall.PayloadTask): the chip
 * leaves the bar, the search field's hint shows again once no chip is left, and the picker is laid
 * out again.
 */
public final class ChipDetachAction implements Action {
    public final ChipsScrollView target;
    public final SelectedChipView argument;

    public ChipDetachAction(ChipsScrollView target, SelectedChipView argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object run() {
        ChipsScrollView chipsScrollView = (ChipsScrollView) this.target;
        SelectedChipView selectedChipView = (SelectedChipView) this.argument;
        // kind 16: the hint reappears only once no chips remain selected, and the list is
        // laid out again when a callback is set.
        chipsScrollView.getChipsLayout().removeView(selectedChipView);
        if (chipsScrollView.selectedChips.isEmpty()) {
            chipsScrollView.getSearchField().setHintVisible(true, true);
        }
        ChipsListener callback = chipsScrollView.listener;
        if (callback != null) {
            callback.fragment.getFragmentView().requestLayout();
        }
        return Unit.INSTANCE;
    }
}

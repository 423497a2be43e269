package com.mimezo.chips;

import com.mimezo.callbacks2.Action;
import com.mimezo.core2.Unit;
import com.mimezo.dialogfilters.ListItem;
import com.mimezo.listeners.ChipsListener;

/**
 * A tap on a chip's remove icon (kind 17 of the kept-out dispatcher groupcall.PayloadTask): the bar's
 * listener unpicks the chip's item.
 */
public final class ChipRemoveAction implements Action {
    public final ChipsScrollView target;
    public final ListItem argument;

    public ChipRemoveAction(ChipsScrollView target, ListItem argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object run() {
        ChipsScrollView chipsScrollView2 = (ChipsScrollView) this.target;
        ListItem listItem = (ListItem) this.argument;
        ChipsListener callback2 = chipsScrollView2.listener;
        if (callback2 != null) {
            // kind 17: with no callback set, the selection is dropped.
            callback2.removeItem(listItem);
        }
        return Unit.INSTANCE;
    }
}

package com.mimezo.chips;

import android.content.Context;

import com.mimezo.callbacks2.Action;
import com.mimezo.clicks.Theme;
import com.mimezo.dialogfilters.FilterFooterView;
import com.mimezo.tasks2.MessagesController;

/**
 * Makes the chips bar of the folder picker's action bar (the default kind, 18, of the kept-out
 * dispatcher groupcall.PayloadTask), with the bar's theme and messages controller.
 */
public final class ChipsViewFactory implements Action {
    public final Context target;
    public final FilterFooterView argument;

    public ChipsViewFactory(Context target, FilterFooterView argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object run() {
        // Any other kind, including unknown values, builds a new ChipsScrollView.
        Context context4 = (Context) this.target;
        FilterFooterView filterFooterView = (FilterFooterView) this.argument;
        Theme theme3 = filterFooterView.resourcesProvider;
        MessagesController messagesController = filterFooterView.filterDelegate;
        return new ChipsScrollView(context4, theme3, messagesController);
    }
}

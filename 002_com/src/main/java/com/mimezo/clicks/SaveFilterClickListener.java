package com.mimezo.clicks;

import android.content.Context;
import android.view.View;

import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.dialogfilters.FragmentViews;
import com.mimezo.dialogfilters.SaveMode;
import com.mimezo.support.FilterFactory;
import com.mimezo.tasks2.FilterData;
import com.mimezo.tasks2.MessagesController;

/**
 * The folder editor's Save (kind 7 of the kept-out dispatcher clicks.ActionClickListener): the
 * name is taken from the field; a new folder is sent to the server under a free id and the editor
 * closes once the server keeps it, its error shown otherwise; a changed one is saved and closes.
 */
public final class SaveFilterClickListener implements View.OnClickListener {
    public final FilterEditFragment filterEditFragment;
    public final Context context;

    public SaveFilterClickListener(FilterEditFragment filterEditFragment, Context context) {
        this.filterEditFragment = filterEditFragment;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        FilterEditFragment filterEditFragment = this.filterEditFragment;
        FilterData dialogFilter = filterEditFragment.dialogFilter;
        FragmentViews viewProvider = (FragmentViews) filterEditFragment.viewProvider;
        String title;
        // The name falls back to "" when there is no view provider or no title text.
        dialogFilter.name = viewProvider == null || (title = viewProvider.titleEditText.getText()) == null ? "" : title.trim();
        // Create sends a request and leaves this fragment open until the server answers, while
        // other modes update and close right away.
        MessagesController controller = filterEditFragment.getMessagesController();
        if (filterEditFragment.getDialogMode() == SaveMode.Create) {
            int freeId = Math.max(1, controller.dialogFiltersById.keySet().stream().max(Integer::compare).orElse(1)) + 1;
            FilterData filter = new FilterData(freeId, dialogFilter.name, dialogFilter.alwaysShow, dialogFilter.neverShow);
            filter.flags = dialogFilter.flags;
            controller.updateDialogFilter(filter, error -> {
                if (error != null) {
                    FilterFactory.show(context, filterEditFragment.getFragmentView(), error);
                } else {
                    filterEditFragment.finishFragment();
                }
            });
        } else {
            controller.updateDialogFilter(dialogFilter);
            filterEditFragment.finishFragment();
        }
    }
}

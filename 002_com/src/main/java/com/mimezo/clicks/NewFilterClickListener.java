package com.mimezo.clicks;

import android.content.Context;
import android.view.View;

import com.mimezo.dialogfilters.DialogFiltersSetupActivity;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.dialogfilters.SaveMode;
import com.mimezo.support.FilterFactory;
import com.mimezo.tasks2.FilterData;
import com.mimezo.tasks2.MessagesController;

import java.util.ArrayList;

/**
 * The folder list's New folder (kind 8 of the kept-out dispatcher clicks.ActionClickListener): at
 * the most folders an account keeps it is refused, else the editor opens on a new folder.
 */
public final class NewFilterClickListener implements View.OnClickListener {
    public final DialogFiltersSetupActivity setupActivity;
    public final Context context;

    public NewFilterClickListener(DialogFiltersSetupActivity setupActivity, Context context) {
        this.setupActivity = setupActivity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        DialogFiltersSetupActivity setupActivity = this.setupActivity;
        MessagesController config = setupActivity.getMessagesController();
        // The limit is inclusive: with maxFilters 10 and 10 filters already present, an
        // error is shown and no editor opens.
        if (config.dialogFilters.size() >= config.maxFilters) {
            FilterFactory.show(context, setupActivity.getFragmentView(), "FILTER_TOO_MANY_FILTERS");
        } else {
            // A new folder gets its id when it is saved.
            FilterData newFilter = new FilterData(0, "", new ArrayList<>(), new ArrayList<>());
            SaveMode mode = SaveMode.Create;
            setupActivity.presentFragment(new FilterEditFragment(mode, newFilter));
        }
    }
}

/*
 * Routes a single callback to one of several screens, chosen by the type code given at
 * construction, with target holding the object the callback acts on. Most types treat data as a
 * result code and dismiss the target when it is -1. The others update a filter, rebuild a search
 * result list or post work through AppUtils. extract returns Unit, except for type 3, which
 * returns a Boolean.
 */
package com.mimezo.searchheader;

import com.mimezo.callbacks2.Extractor;
import com.mimezo.chatui.SwitchRunnable2;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.collections.CollectionUtils;
import com.mimezo.collections.EmptyList;
import com.mimezo.core2.Unit;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.dialogfilters.FilterType;
import com.mimezo.dialogfilters.SearchItem;
import com.mimezo.groupcall5.ControllerHost;
import com.mimezo.groupcall5.GroupCallParticipantsActivity;
import com.mimezo.groupcall5.VoipGroupCallSheet;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.passcode.DebugScreen;
import com.mimezo.result3.Mappable;
import com.mimezo.threading.TaskRunnable;
import com.mimezo.search.SearchMatch;
import com.mimezo.sessions.SessionDetailsFragment;
import com.mimezo.settings2.SettingsAdapter;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks2.FilterHolder;

import java.util.ArrayList;

public final class CallbackHandler implements Extractor {

    /**
     * Selects the branch in extract. Codes 0 to 8 have their own cases, and any other value
     * behaves like 0, 1 and 2.
     */
    public final int type;
    /**
     * Screen or adapter the callback acts on. Its required class depends on type, and a mismatch
     * fails at the cast.
     */
    public final Object target;

    public CallbackHandler(int type, Object target) {

        this.type = type;
        this.target = target;
    }

    @Override
    public final Object extract(Object data) {

        switch (type) {

            case 0:
                // data must be a non-null Integer. Only -1 dismisses; any other code is ignored.
                if (((Integer) data) == -1) {
                    BaseFragment fragment = (DebugScreen) target;
                    fragment.dismiss();
                }
                return Unit.INSTANCE;

            case 1:
                if (((Integer) data) == -1) {
                    BaseFragment fragment = (DebugScreen) target;
                    fragment.dismiss();
                }
                return Unit.INSTANCE;

            case 2:
                if (((Integer) data) == -1) {
                    BaseFragment fragment = (DebugScreen) target;
                    fragment.dismiss();
                }
                return Unit.INSTANCE;

            case 3:
                SessionDetailsFragment target3 = (SessionDetailsFragment) target;
                FilterHolder filterHolder = (FilterHolder) data;
                // A null or empty selection yields false. For example, selected ids 5 and 7
                // checked against a filter holding only 5 return true.
                ArrayList selectedIds = (ArrayList) target3.selectedIds;

                // true if any selected id is missing from the filter
                if (selectedIds != null && !selectedIds.isEmpty()) {
                    for (Object id : selectedIds) {
                        if (filterHolder.ids.contains(((Number) id).longValue())) continue;
                        return true;

                    } return false;
                }
                return false;

            case 4:
                FilterEditFragment filterEditFragment = (FilterEditFragment) target;
                int value = ((Integer) data).intValue();
                // The integer is looked up in FilterType.byId, and the result becomes the
                // fragment's current filter.
                filterEditFragment.currentFilter = (FilterType) FilterType.byId.get(value);
                return Unit.INSTANCE;

            case 5:
                SettingsAdapter settingsAdapter = (SettingsAdapter) target;
                Iterable searchIndexes = (ArrayList) data;

                Object chatsList;

                // Each match's index points into the adapter's items, and that SearchItem's peer
                // is collected in match order. A null result list sets the data to the empty list.
                if (searchIndexes != null) {
                    ArrayList chats = new ArrayList(CollectionUtils.sizeHint(searchIndexes));
                    chatsList = chats;

                    for (Object searchIndex : searchIndexes) {
                        chats.add(((SearchItem) settingsAdapter.items.get(((SearchMatch) searchIndex).index)).peer);
                    }
                } else {
                    chatsList = EmptyList.INSTANCE;
                } settingsAdapter.data = chatsList;


                // The refresh is posted rather than run inline, and only after data has been
                // replaced.
                AppUtils.post(new SwitchRunnable2(28, settingsAdapter));
                return Unit.INSTANCE;

            case 6:
                if (((Integer) data) == -1) {
                    BaseFragment fragment = (ControllerHost) target;
                    fragment.dismiss();
                }
                return Unit.INSTANCE;
            case 7:
                VoipGroupCallSheet voipGroupCallSheet = (VoipGroupCallSheet) target;
                Mappable responseWrapper = (Mappable)data;

                // The response must be non-null. It is handed, with the sheet, to a TaskRunnable
                // posted through AppUtils.
                Intrinsics.checkNotNullParameter(responseWrapper, "response");
                AppUtils.post(new TaskRunnable(responseWrapper, 17,

                        voipGroupCallSheet));

                return Unit.INSTANCE;

            case 8:
                if (((Integer) data) == -1) {
                    BaseFragment fragment = (GroupCallParticipantsActivity) target;
                    fragment.dismiss();
                }
                return Unit.INSTANCE;
        }

        // Types outside 0 to 8 end here, with the same dismiss-on-minus-one rule as the first
        // three cases.
        if (((Integer) data) == -1) {
            BaseFragment fragment = (DebugScreen) target;
            fragment.dismiss();
        }

        return Unit.INSTANCE;
    }
}

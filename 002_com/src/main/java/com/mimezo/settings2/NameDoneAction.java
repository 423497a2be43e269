package com.mimezo.settings2;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's Next or Done on the name editor's last name: the adapter's event sink (the save)
 * runs. Kind 2 of the kept-out dispatcher tasks.EditorActionDispatcher, on its own.
 */
public final class NameDoneAction implements TextView.OnEditorActionListener {
    public final EditProfileAdapter adapter;

    public NameDoneAction(EditProfileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        // 5 and 6 are IME_ACTION_NEXT and IME_ACTION_DONE. Both are consumed here.
        if (actionId == 5 || actionId == 6) {
            adapter.eventSink.run();
            return true;
        }
        return false;
    }
}

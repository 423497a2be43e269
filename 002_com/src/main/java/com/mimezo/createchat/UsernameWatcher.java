package com.mimezo.createchat;

import android.text.Editable;
import android.text.TextWatcher;

import com.mimezo.content.EditTextField;
import com.mimezo.core2.Unit;
import com.mimezo.updates.RemoveUpdatesTask;
import com.mimezo.callbacks2.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Called on each text change of the name field. It only triggers updateFabEnabled on the
 * presenter's fragment, which must be a BaseCreateFragment.
 */
public final class UsernameWatcher implements Function2 {

    public final EditTextField input;
    public final UsernameAdapter adapter;

    public UsernameWatcher(EditTextField inputField, UsernameAdapter usernameAdapter, EditTextField editTextField) {
        this.adapter = usernameAdapter;
        this.input = editTextField;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextWatcher textWatcher = (TextWatcher) obj;
        Editable editable = (Editable) obj2;
        // Both arguments are checked to be non-null before the field text is read.
        Intrinsics.checkNotNullParameter(textWatcher, "w");
        Intrinsics.checkNotNullParameter(editable, "s");
        RemoveUpdatesTask removeUpdatesTask = this.adapter.presenter;
        String obj3 = this.input.getText();
        removeUpdatesTask.getClass();
        Intrinsics.checkNotNullParameter(obj3, "name");
        ((BaseCreateFragment) removeUpdatesTask.fragment).updateFabEnabled();
        // Returns Unit because Function2 must produce a value.
        return Unit.INSTANCE;
    }
}

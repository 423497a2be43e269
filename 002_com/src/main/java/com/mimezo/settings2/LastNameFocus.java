package com.mimezo.settings2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The name editor's first name filled (the keyboard's Next, or focus leaving it): the last name
 * field takes the focus. Kind 16 of the kept-out dispatcher calls.ui.SwitchTask, on its own.
 */
public final class LastNameFocus implements Function0<Unit> {
    public final EditProfileAdapter adapter;

    public LastNameFocus(EditProfileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Unit invoke() {
        View lastNameField = adapter.lastNameField;
        if (lastNameField != null) {
            lastNameField.requestFocus();
        }
        return Unit.INSTANCE;
    }
}

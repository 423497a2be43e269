package com.mimezo.chatui;

import android.view.View;
import android.view.ViewGroup;

import com.mimezo.content.AnimatedCounterView;
import com.mimezo.content.EditTextField;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.placeholder2.HintTextView;
import com.mimezo.ui.ActionBar.ActionBar;

/**
 * The views of the bio editor (EditBioFragment): its root, header, field, the counter of
 * characters left, the hint and the save button.
 */
public final class ItemHolder implements ViewProvider {
    public final ViewGroup root;
    public final ActionBar actionBar;
    public final EditTextField inputField;
    public final AnimatedCounterView counter;
    public final HintTextView hintView;
    public final View saveButton;

    public ItemHolder(ViewGroup root, ActionBar actionBar, EditTextField inputField, AnimatedCounterView counter, HintTextView hintView, View saveButton) {
        this.root = root;
        this.actionBar = actionBar;
        this.inputField = inputField;
        this.counter = counter;
        this.hintView = hintView;
        this.saveButton = saveButton;
    }

    @Override
    public View getView() {
        return root;
    }
}

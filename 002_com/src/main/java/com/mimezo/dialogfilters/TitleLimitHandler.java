package com.mimezo.dialogfilters;

import android.text.Editable;

import com.mimezo.content.AnimatedCounterView;
import com.mimezo.content.EditTextField;
import com.mimezo.callbacks2.p;

public final class TitleLimitHandler implements p {
    public final AnimatedCounterView counter;
    public final FilterEditFragment fragment;
    public final EditTextField holder;

    public TitleLimitHandler(final AnimatedCounterView animatedCounterView, final FilterEditFragment fragment, final EditTextField holder) {
        this.counter = animatedCounterView;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public final Object i(final Object o, final Object o2) {
        final CharSequence charSequence = (Editable) o2;
        // Counts code points, so a surrogate pair counts as one character.
        final int n = Character.codePointCount(charSequence, 0, charSequence.length());
        // shows how many of the 12 title characters are left
        this.counter.setValue(12 - n, true);
        final FilterEditFragment fragment = this.fragment;
        // The title must be stored before updateSaveButton so the button state reflects the new
        // text.
        fragment.dialogFilter.title = this.holder.editText.getText().toString();
        fragment.updateSaveButton();
        return com.mimezo.hn.n.a;
    }
}

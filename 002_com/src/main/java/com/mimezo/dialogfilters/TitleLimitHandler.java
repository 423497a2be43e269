/*
 * Text-change callback for the filter title field. It updates the remaining-character counter,
 * copies the text into the fragment's dialogFilter name and refreshes the save button.
 */
package com.mimezo.dialogfilters;

import android.text.Editable;

import com.mimezo.content.AnimatedCounterView;
import com.mimezo.content.EditTextField;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLimitHandler implements Function2<Object, Object, Unit> {
    public final AnimatedCounterView counter;
    public final FilterEditFragment fragment;
    public final EditTextField holder;

    public TitleLimitHandler(final AnimatedCounterView animatedCounterView, final FilterEditFragment fragment, final EditTextField holder) {
        this.counter = animatedCounterView;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public final Unit invoke(final Object o, final Object o2) {
        final CharSequence charSequence = (Editable) o2;
        // Counts code points, so a surrogate-pair emoji counts once. For example, "ab" plus one
        // emoji gives 3 and the counter shows 9; nothing here caps the length, so 14 gives -2.
        final int n = Character.codePointCount(charSequence, 0, charSequence.length());
        // shows how many of the 12 title characters are left
        this.counter.setValue(12 - n, true);
        final FilterEditFragment fragment = this.fragment;
        // The name is read back from the field and stored before updateSaveButton runs, so the
        // button sees the current title.
        fragment.dialogFilter.name = this.holder.editText.getText().toString();
        fragment.updateSaveButton();
        return Unit.INSTANCE;
    }
}

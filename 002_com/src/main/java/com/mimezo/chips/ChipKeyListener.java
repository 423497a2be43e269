/*
 * Consumes one key case for the chip search field: backspace released while the field is empty and
 * at least one chip is selected. In that case it finds the most recently added key in the
 * ChipsScrollView's insertion-ordered chip map and passes it to the scroll view's listener for
 * removal. The map is read here and never changed here. Every other key event returns false, so
 * the field handles it normally.
 */
package com.mimezo.chips;

import android.view.KeyEvent;
import android.view.View;

import com.mimezo.dialogfilters.ListItem;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.listeners.ChipsListener;
import com.mimezo.ui.Components.EditTextBoldCursor;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ChipKeyListener implements View.OnKeyListener {
    public final EditTextBoldCursor searchField;
    public final ChipsScrollView chipsView;

    public ChipKeyListener(EditTextBoldCursor commentEditText, ChipsScrollView chipsScrollView) {
        this.searchField = commentEditText;
        this.chipsView = chipsScrollView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        ChipsScrollView chipsScrollView = this.chipsView;
        LinkedHashMap linkedHashMap = chipsScrollView.selectedChips;

        // Backspace in an empty search field removes the last chip
        if (keyCode == 67 && keyEvent.getAction() == 1) {
            CharSequence text = this.searchField.getText();
            if ((text == null || text.length() == 0) && !linkedHashMap.isEmpty()) {
                // LinkedHashMap keeps keys in insertion order, so the last key is the chip added
                // most recently.
                Iterable iterable = linkedHashMap.keySet();
                Intrinsics.checkNotNullParameter(iterable, "<this>");
                Object last = null;
                // A map's key set is not normally a List, so the iterator walk usually runs; the
                // List branch is only a shortcut to the final element.
                if (!(iterable instanceof List)) {
                    Iterator iterator = iterable.iterator();
                    if (iterator.hasNext()) {
                        Object current = iterator.next();
                        while (iterator.hasNext()) {
                            current = iterator.next();
                        }
                        last = current;
                    }
                } else {
                    List list = (List) iterable;
                    if (!list.isEmpty()) {
                        last = list.get(list.size() - 1);
                    }
                }
                ListItem listItem = (ListItem) last;
                if (listItem != null) {
                    ChipsListener listener = chipsScrollView.listener;
                    if (listener != null) {
                        listener.removeItem(listItem);
                    }
                }
                // The event is consumed once the field is empty and chips exist, even when no
                // listener is set and nothing gets removed.
                return true;
            }
        }
        return false;
    }
}

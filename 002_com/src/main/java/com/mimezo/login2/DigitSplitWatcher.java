/*
 * Reacts to a text change in one cell of a multi-cell code input, the cell at startIndex. When
 * more than one character arrives, the first stays in this cell and the rest are written one per
 * following cell. Focus then moves to the cell after the last one filled. When the edit reaches
 * the end and every cell holds a character, the container is locked and its codeListener receives
 * the full code once.
 */
package com.mimezo.login2;

import android.text.Editable;
import android.text.TextWatcher;

import com.mimezo.callbacks2.Combiner;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.core2.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// Spreads pasted digits over the following code cells and moves focus forward
public final class DigitSplitWatcher implements Combiner {
    public final CodeInputView container;
    public final int startIndex;

    public DigitSplitWatcher(CodeInputView container, int i) {
        this.container = container;
        this.startIndex = i;
    }

    @Override // com.mimezo.callbacks2.Combiner
    public final Object combine(Object watcher, Object editable) {
        Intrinsics.checkNotNullParameter((TextWatcher) watcher, "watcher");
        Editable editable2 = (Editable) editable;
        Intrinsics.checkNotNullParameter(editable2, "editable");
        ArrayList arrayList = this.container.fields;
        CodeInputView codeInputView = this.container;
        // The container-wide isAutoFilling flag is raised while this method writes into other
        // cells, so the watchers fired by those setText calls return at once instead of splitting
        // again.
        if (!codeInputView.isAutoFilling) {
            int length = editable2.length();
            if (length >= 1) {
                int i = this.startIndex;
                if (length > 1) {
                    String editable3 = editable2.toString();
                    codeInputView.isAutoFilling = true;
                    // Copies are capped by the cells left from startIndex. For example, with 6
                    // cells, startIndex 4 and pasted "1234", min is 2: "1" replaces this cell's
                    // text, "2" goes to cell 5, and i ends at 5, so focus stays put.
                    int min = Math.min(arrayList.size() - i, length);
                    int lastIndex = i;
                    for (int i2 = 0; i2 < min; i2++) {
                        if (i2 == 0) {
                            String substring = editable3.substring(i2, 1);
                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            editable2.replace(0, length, substring);
                        } else {
                            lastIndex++;
                            CodeNumberFieldView codeNumberFieldView = (CodeNumberFieldView) arrayList.get(i + i2);
                            String substring2 = editable3.substring(i2, i2 + 1);
                            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                            codeNumberFieldView.setText(substring2);
                        }
                    }
                    codeInputView.isAutoFilling = false;
                    i = lastIndex;
                }
                if (i != arrayList.size() - 1) {
                    int next = i + 1;
                    ((CodeNumberFieldView) arrayList.get(next)).setSelection(((CodeNumberFieldView) arrayList.get(next)).length());
                    ((CodeNumberFieldView) arrayList.get(next)).requestFocus();
                }
                // Completion is checked when the change lands in the last cell, or in the
                // second-to-last with several characters. Setting isLocked and leaving
                // isAutoFilling true stops later edits from reporting the code again.
                if ((i == arrayList.size() - 1 || (i == arrayList.size() - 2 && length >= 2)) && codeInputView.getCode().length() == arrayList.size() && !codeInputView.isLocked) {
                    codeInputView.isLocked = true;
                    codeInputView.isAutoFilling = true;
                    Extractor extractor = codeInputView.codeListener;
                    if (extractor != null) {
                        extractor.extract(codeInputView.getCode());
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}

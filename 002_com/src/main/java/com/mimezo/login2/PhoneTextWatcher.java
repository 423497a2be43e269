/*
 * Reformats a PhoneInputField2 after each edit. It keeps only digits, reinserts spaces where the
 * field's formatMask has them, and restores an adjusted cursor. beforeTextChanged records what the
 * edit will be, and afterTextChanged uses that record. isUpdating stops the watcher from reacting
 * to its own setText.
 */
package com.mimezo.login2;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.regex.StringMatcher;

// TextWatcher that keeps only digits and inserts spaces according to the field's format mask
public final class PhoneTextWatcher implements TextWatcher {
    public int removeIndex;
    public boolean isUpdating;
    public final PhoneInputField2 editText;
    public EditAction pendingAction;

    public PhoneTextWatcher(PhoneInputField2 editText) {
        this.editText = editText;
        this.pendingAction = EditAction.None;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int selectionStart = 0;
        Intrinsics.checkNotNullParameter(editable, "s");
        if (this.isUpdating) {
            return;
        }
        PhoneInputField2 botInfo = this.editText;
        int selectionStart2 = botInfo.getSelectionStart();
        String text = botInfo.getText().toString();
        // If the mask reinserted a deleted space, backspace would seem to do nothing, so the
        // character before that space is removed too. For example, "123 45" with the space at 3
        // deleted gives removeIndex 2, so the text becomes "1245" and the cursor moves back one.
        if (this.pendingAction == EditAction.RemoveSpace) {
            String substring = text.substring(0, this.removeIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            String substring2 = text.substring(this.removeIndex + 1);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            text = substring.concat(substring2);
            selectionStart2--;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        // Keeps one character at a time if it is in "0123456789"; selectionStart is reused here as
        // the start of each one-character slice.
        while (i < text.length()) {
            i++;
            String substring3 = text.substring(selectionStart, i);
            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
            if (StringMatcher.contains("0123456789", substring3, false)) {
                sb.append(substring3);
            }
            selectionStart = i;
        }
        this.isUpdating = true;
        String str = botInfo.formatMask;
        if (str != null) {
            int i2 = 0;
            // Wherever the mask has a space, one is inserted and the index skips past it. If the
            // cursor sits just after that new space and the edit was not a deletion, the cursor
            // moves right one place so typing continues after the separator.
            while (i2 < sb.length()) {
                if (i2 < str.length()) {
                    if (str.charAt(i2) == ' ') {
                        sb.insert(i2, ' ');
                        i2++;
                        if (selectionStart2 == i2) {
                            EditAction pendingAction = this.pendingAction;
                            if (pendingAction != EditAction.RemoveChar && pendingAction != EditAction.RemoveSpace) {
                                selectionStart2++;
                            }
                        }
                    }
                    i2++;
                    continue;
                }
                // Past the end of the mask: insert one separator and stop.
                sb.insert(i2, ' ');
                if (selectionStart2 == i2 + 1) {
                    EditAction pendingAction2 = this.pendingAction;
                    if (pendingAction2 != EditAction.RemoveChar && pendingAction2 != EditAction.RemoveSpace) {
                        selectionStart2++;
                    }
                }
                break;
            }
        }
        botInfo.setText(sb);
        // A negative selection start means there is no cursor to restore; otherwise the cursor is
        // clamped to the new length.
        if (selectionStart2 >= 0) {
            botInfo.setSelection(Math.min(selectionStart2, botInfo.length()));
        }
        botInfo.invalidate();
        this.isUpdating = false;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        // Zero characters replaced by one counts as typing. One removed and none added is a
        // deletion, and it is RemoveSpace only when the removed character is a space not at index
        // 0.
        if (i2 == 0 && i3 == 1) {
            this.pendingAction = EditAction.AddChar;
        } else if (i2 == 1 && i3 == 0) {
            if (charSequence.charAt(i) != ' ' || i <= 0) {
                this.pendingAction = EditAction.RemoveChar;
            } else {
                this.pendingAction = EditAction.RemoveSpace;
                this.removeIndex = i - 1;
            }
        } else {
            this.pendingAction = EditAction.None;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

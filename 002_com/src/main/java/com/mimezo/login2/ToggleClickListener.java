/*
 * Click handler for one checkbox row of a TermsBottomSheet. It flips the given toggle, then
 * enables continueButton only when both termsRow and privacyRow are checked. Both kinds do the
 * same, and the button state is recomputed from both rows on every click rather than tracked
 * separately.
 */
package com.mimezo.login2;

import android.view.View;

import com.mimezo.ui2.ToggleState;

// Toggles a row and enables the continue button only when both rows are checked
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final TermsBottomSheet holder;
    public final ToggleState toggle;

    public ToggleClickListener(TermsBottomSheet holder, ToggleState toggle, int i) {
        this.kind = i;
        this.holder = holder;
        this.toggle = toggle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.toggle.setChecked(!this.toggle.isChecked());
                this.holder.continueButton.setEnabled(this.holder.termsRow.isChecked() && this.holder.privacyRow.isChecked());
                return;
            default:
                this.toggle.setChecked(!this.toggle.isChecked());
                this.holder.continueButton.setEnabled(this.holder.termsRow.isChecked() && this.holder.privacyRow.isChecked());
                return;
        }
    }
}

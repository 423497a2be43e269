/*
 * Forwards a picked index, with the dialog's parent item, to the dialog's delegate, then dismisses
 * the dialog.
 */
package com.mimezo.tasks;

public final class ChildSelectionListener implements SelectionListener {
    public final ChildPickerDialog host;

    public ChildSelectionListener(ChildPickerDialog dialog) {
        this.host = dialog;
    }

    @Override
    public void onSelect(int index) {
        this.host.delegate.onChildSelected(this.host.parentItem, index);
        this.host.dismiss();
    }
}

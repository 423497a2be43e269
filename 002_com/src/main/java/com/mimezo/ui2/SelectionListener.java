/*
 * Callback pair: whether selection is allowed, and which SelectableItem was chosen.
 */
package com.mimezo.ui2;

public interface SelectionListener {

    boolean isSelectable();

    void onItemSelected(SelectableItem item);

}

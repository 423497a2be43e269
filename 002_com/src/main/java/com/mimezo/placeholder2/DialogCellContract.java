package com.mimezo.placeholder2;

/**
 * A list row that draws a divider of its own: the list has it refresh the divider once the row is
 * made.
 */
public interface DialogCellContract {
    void updateDivider();
}

package com.mimezo.tasks;

/** Told which option of a picker row the user chose (its index in the row). */
public interface OptionListener {
    void onOptionSelected(int item);
}

/*
 * Enum of picker modes, with FileChoose as the only value.
 */
package com.mimezo.filepicker;

public enum FilePickerType {
    FileChoose
}

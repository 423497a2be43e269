/*
 * Mutable holder for a name plus integer width and height, with no checks on the values.
 */
package com.mimezo.tasks2;

public final class FileInfo {
    public String name;
    public int width;
    public int height;
}

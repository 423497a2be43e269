/*
 * Mutable holder of a file with its index and texts; label and description start empty.
 */
package com.mimezo.tasks;

import java.io.File;

public final class FileEntry {
    public int index;
    public String title;
    public String subtitle;
    public File file;
    public String label = "";
    public String description = "";
}

/*
 * Holds a name together with a primary and a backup File, all fixed at construction.
 */
package com.mimezo.chatui;

import java.io.File;

public final class FileSet {
    public final String name;
    public final File primaryFile;
    public final File backupFile;

    public FileSet(File primaryFile, File backupFile, String name) {
        this.name = name;
        this.primaryFile = primaryFile;
        this.backupFile = backupFile;
    }
}

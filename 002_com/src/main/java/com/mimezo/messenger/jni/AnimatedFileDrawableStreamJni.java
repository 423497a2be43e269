package com.mimezo.messenger.jni;

/**
 * Methods for reading a loading file by offset and size, cancelling it, and finding the finished
 * file.
 */
public interface AnimatedFileDrawableStreamJni {
    int read(int offset, int size);
    void cancel();
    boolean isFinishedLoadingFile();
    String getFinishedFilePath();
}

/*
 * Callbacks an ImageReceiver reports to when an image finishes loading and when it is released.
 */
package com.mimezo.tasks2;

import com.mimezo.messenger.ImageReceiver;

public interface ImageListener {
    void onImageLoaded(ImageReceiver imageReceiver, boolean loaded, boolean thumb, boolean cached);

    void onImageReleased(ImageReceiver imageReceiver);
}

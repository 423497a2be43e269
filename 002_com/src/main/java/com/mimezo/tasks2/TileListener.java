/*
 * Interface with three lifecycle callbacks, destroy, start and stop, that implementers receive.
 */
package com.mimezo.tasks2;

public interface TileListener {
    void onDestroy();
    void onStart();
    void onStop();
}

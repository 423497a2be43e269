/*
 * Callback with three no-argument hooks, for dismiss, hide and show events.
 */
package com.mimezo.tasks2;

public interface ChatActionListener {
    void onDismiss();

    void onHide();

    void onShow();
}

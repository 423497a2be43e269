/*
 * Deferred adapter work chosen by kind. Kind 0, which search() posts for a blank query, empties
 * the displayed rows before calling s(). Any other kind calls s() and then hands the current rows
 * to the listener.
 */
package com.mimezo.contacts3;

public final class SearchRunnable implements Runnable {
    public final int kind;
    public final ContactSearchAdapter adapter;

    public SearchRunnable(ContactSearchAdapter contactSearchAdapter, int i) {
        this.kind = i;
        this.adapter = contactSearchAdapter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The rows are cleared before s() is called.
                this.adapter.contacts.clear();
                this.adapter.s();
                return;
            default:
                ContactSearchAdapter contactSearchAdapter = this.adapter;
                contactSearchAdapter.s();
                VisibilityCallback visibilityCallback = contactSearchAdapter.listener;
                // With no listener set, this kind does nothing beyond s().
                if (visibilityCallback != null) {
                    visibilityCallback.invoke(contactSearchAdapter.contacts);
                    return;
                }
                return;
        }
    }
}

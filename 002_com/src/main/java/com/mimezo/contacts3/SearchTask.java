/*
 * Deferred fragment work chosen by kind. Kind 0 builds a QR-scanning screen, queues three
 * ShortLinkProcessor entries on its throttle, and presents it. Any other kind lifts the fragment's
 * suppression; SearchListener.showSearch posts that kind 300 ms after the search layout is hidden.
 */
package com.mimezo.contacts3;

import com.mimezo.chatui.ScanQrFragment;
import com.mimezo.invitelink.ShortLinkProcessor;
import com.mimezo.throttle.ThrottleQueue;

public final class SearchTask implements Runnable {
    public final int kind;
    public final ContactsFragment fragment;

    public SearchTask(ContactsFragment contactsFragment, int i) {
        this.kind = i;
        this.fragment = contactsFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ContactsFragment contactsFragment = this.fragment;
                ScanQrFragment scanQrFragment = new ScanQrFragment();
                // Processors are queued, with kinds 1, 6 and 0 in that order, before the screen is
                // presented.
                scanQrFragment.throttle.add(new ShortLinkProcessor(contactsFragment.context, 1, contactsFragment));
                ThrottleQueue throttleQueue = scanQrFragment.throttle;
                throttleQueue.add(new ShortLinkProcessor(contactsFragment.context, 6, contactsFragment));
                throttleQueue.add(new ShortLinkProcessor(contactsFragment.context, 0, contactsFragment));
                contactsFragment.presentFragment(scanQrFragment);
                return;
            default:
                // Undoes the setSuppressed(true) made by SearchListener.hideSearch.
                this.fragment.setSuppressed(false);
                return;
        }
    }
}

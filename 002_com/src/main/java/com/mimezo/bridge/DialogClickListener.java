/*
 * Handles a dialog button press in one of two ways, chosen by which constructor built the
 * listener. Kind 0 opens the title and argument strings in a web view over the fragment. Kind 1
 * pushes a contact-creation screen whose phone number comes from the title field and whose names
 * come from the argument string. The button index passed to onClick is ignored.
 */
package com.mimezo.bridge;

import android.content.DialogInterface;

import com.mimezo.chatui.NewContactFragment;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.miniapp.UrlOpener;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseFragment parentFragment;
    public final String title;
    public final String actionArgs;

    public DialogClickListener(BaseFragment baseFragment, String str, String str2) {
        this.kind = 0;
        this.parentFragment = baseFragment;
        this.title = str;
        this.actionArgs = str2;
    }

    /**
     * Takes the same parameter types as the first constructor in a different order, and that order
     * alone selects kind 1.
     */
    public DialogClickListener(String str, String str2, BaseFragment baseFragment) {
        this.kind = 1;
        this.title = str;
        this.actionArgs = str2;
        this.parentFragment = baseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        BaseFragment baseFragment = this.parentFragment;
        String str = this.actionArgs;
        String str2 = this.title;
        switch (i2) {
            case 0:
                UrlOpener.openInWebView(baseFragment, str2, str);
                return;
            default:
                NewContactFragment contactFragment = new NewContactFragment();
                contactFragment.phone = str2;
                // Locks the phone number field so only the names are taken from the arguments.
                contactFragment.phoneEditable = false;
                if (str != null) {
                    // The first word is the first name, the rest the last name.
                    String[] split = str.split(" ", 2);
                    // Example: "Ann Lee Smith" gives first name "Ann" and last name "Lee Smith",
                    // while "Ann" alone leaves the last name null.
                    String first = split[0];
                    String second = split.length > 1 ? split[1] : null;
                    contactFragment.firstName = first;
                    contactFragment.lastName = second;
                }
                baseFragment.presentFragment(contactFragment);
                return;
        }
    }
}

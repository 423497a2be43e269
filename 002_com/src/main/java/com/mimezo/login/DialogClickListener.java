/*
 * Dialog button handler that cancels the pending phone code and then closes the code screen.
 */
package com.mimezo.login;

import android.content.DialogInterface;

import com.mimezo.auth2.CancelCode;
import com.mimezo.tasks.StaticInitializer;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PhoneCodeFragment owner;

    public DialogClickListener(PhoneCodeFragment phoneCodeFragment, int i) {
        this.action = i;
        this.owner = phoneCodeFragment;
    }

    /**
     * Each action value takes the same steps: it sends CancelCode with the owner's phone number
     * and code hash, then finishes the fragment. The params are read to build the request before
     * finishFragment is called.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                PhoneCodeFragment phoneCodeFragment = this.owner;
                phoneCodeFragment.getRequests().sendRequest(new CancelCode(phoneCodeFragment.params.phoneNumber, phoneCodeFragment.params.phoneCodeHash), new StaticInitializer(15), 10);
                phoneCodeFragment.finishFragment();
                break;
            default:
                PhoneCodeFragment phoneCodeFragment2 = this.owner;
                phoneCodeFragment2.getRequests().sendRequest(new CancelCode(phoneCodeFragment2.params.phoneNumber, phoneCodeFragment2.params.phoneCodeHash), new StaticInitializer(15), 10);
                phoneCodeFragment2.finishFragment();
                break;
        }
    }
}

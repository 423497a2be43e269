/*
 * Handles taps on the entries of a CallOptionsPopup. Each option value first dismisses the popup,
 * then passes one CallMenuOption to the callback held in the popup's theme field. Values 0, 1 and
 * 2 map to Participants, Presentation and RaiseHand, and any other value maps to AudioSource.
 */
package com.mimezo.groupcall;

import android.view.View;

import com.mimezo.groupcall5.CallMenuOption;

public final class CallMenuClickListener implements View.OnClickListener {
    public final int option;
    public final CallOptionsPopup panel;


    public CallMenuClickListener(CallOptionsPopup panel, int option) {
        this.option = option;
        this.panel = panel;
    }


    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0:
                CallOptionsPopup popup = panel;
                // In every branch the popup is dismissed before the callback runs, so the chosen
                // action starts with the menu already closing.
                popup.dismiss(true);
                popup.theme.invoke(CallMenuOption.Participants);
                break;
            case 1:
                CallOptionsPopup popup2 = panel;
                popup2.dismiss(true);
                popup2.theme.invoke(CallMenuOption.Presentation);
                break;
            case 2:
                CallOptionsPopup popup3 = panel;
                popup3.dismiss(true);
                popup3.theme.invoke(CallMenuOption.RaiseHand);
                break;
            default:
                CallOptionsPopup popup4 = panel;
                popup4.dismiss(true);
                popup4.theme.invoke(CallMenuOption.AudioSource);
                break;
        }
    }
}

/*
 * Click handler for the web view screen's buttons: action 0 either reloads or reports an error
 * depending on the current state's type, and any other action logs a close event and closes the
 * bottom sheet. Both paths reach the sheet through the screen's listener, which is cast to
 * UaepassBottomSheet, so a listener of another type throws ClassCastException.
 */
package com.mimezo.uaepass;

import android.view.View;

import com.mimezo.bulletin.BulletinBuilder;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.content.ViewState;
import com.mimezo.content.ViewStateType;
import com.mimezo.events.UaePassCancelEvent;
import com.mimezo.events.UaePassErrorEvent;
import com.mimezo.events.UaePassErrorType;
import com.mimezo.events.WebViewAction;
import com.mimezo.login.PhoneLoginFragment;
import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.Action;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;

public final class WebViewClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 for the state-dependent button, any other value for close.
    */
   public final int action;
   public final WebViewView screen;

   public WebViewClickListener(WebViewView screen, int action) {
      this.action = action;
      this.screen = screen;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            WebViewView screen = this.screen;
            ViewState state = screen.getState();
            PhoneLoginFragment loginFragment = null;
            ViewStateType type;
            if (state != null) {
               type = state.type;
            } else {
               type = null;
            }

            // The first declared state type reloads, the second and third report an error
            int typeIndex;
            // With no state the index is -1, which matches no branch, so the click does nothing;
            // indices above 2 likewise do nothing.
            if (type == null) {
               typeIndex = -1;
            } else {
               typeIndex = type.ordinal();
            }

            if (typeIndex != 0) {
               if (typeIndex == 1 || typeIndex == 2) {
                  // getState is called again for the URL and again for the type name, so each
                  // value comes from whatever state is current at that call; String.valueOf turns
                  // a missing state into "null".
                  ViewState urlState = screen.getState();
                  String url = urlState != null ? urlState.url : null;
                  ViewState typeState = screen.getState();
                  String typeName = String.valueOf(typeState != null ? typeState.type : null);
                  Action event = new UaePassErrorEvent(UaePassErrorType.WebViewError, url, typeName);
                  event.setAccount(screen.getAccountId());
                  Logger2.log(event, UserConfig.DEFAULT);
                  WebViewHost listener = screen.listener;
                  if (listener != null) {
                     UaepassBottomSheet sheet = (UaepassBottomSheet) listener;
                     String message = Strings2.getString(R.string.UaepassSomethingWentWrong);
                     BaseFragment flow = sheet.flow;
                     BulletinBuilder bulletin = new BulletinBuilder(flow);
                     bulletin.text = message;
                     // Inside a PhoneLoginFragment the bulletin goes through showDialog; otherwise
                     // it is created directly.
                     if (flow instanceof PhoneLoginFragment) {
                        loginFragment = (PhoneLoginFragment) flow;
                     }

                     if (loginFragment != null) {
                        loginFragment.showDialog(bulletin);
                     } else {
                        bulletin.createBulletin();
                     }

                     // The sheet is dismissed only when a listener exists; without one the error
                     // is logged but no message shows.
                     sheet.dismiss();
                  }
               }
            } else {
               screen.reload();
            }
            return;
         }
         default: {
            WebViewAction closeAction = WebViewAction.WebViewCloseButton;
            Action event = new UaePassCancelEvent(closeAction);
            WebViewView screen = this.screen;
            event.setAccount(screen.getAccountId());
            Logger2.log(event, UserConfig.DEFAULT);
            WebViewHost listener = screen.listener;
            // Without a listener the close is still logged, but nothing is closed.
            if (listener != null) {
               ((UaepassBottomSheet) listener).close();
            }
            return;
         }
      }
   }
}

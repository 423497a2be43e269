/*
 * Object exposed to page JavaScript: a cancel click in the page is logged as a UaePassCancelEvent
 * for the host's account, and then follow-up work on the host is posted through AppUtils.
 */
package com.mimezo.uaepass;

import android.webkit.JavascriptInterface;

import com.mimezo.events.UaePassCancelEvent;
import com.mimezo.events.WebViewAction;
import com.mimezo.settings2.ActionRunnable;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.Action;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;

public final class WebViewBridge {
   public final WebViewView host;

   public WebViewBridge(WebViewView host) {
      this.host = host;
   }

   @JavascriptInterface
   public final void handleCancelButtonClick() {
      Action event = new UaePassCancelEvent(WebViewAction.WebViewCancel);
      WebViewView host = this.host;
      event.setAccount(host.getAccountId());
      Logger2.log(event, UserConfig.DEFAULT);
      // Android calls JavascriptInterface methods on a background thread, and the host action is
      // posted rather than run inline.
      AppUtils.post(new ActionRunnable(12, host));
   }
}

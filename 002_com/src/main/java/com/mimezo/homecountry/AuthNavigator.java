/*
 * Runs after authorization succeeds. It activates the account through AccountSwitch and records
 * phone, password-update and password-mode state in the user config. It logs a finished-auth event
 * only when nothing more is required. It then either switches to the account for the
 * additional-account variant, or resets the stack and opens the main screen.
 */
package com.mimezo.homecountry;

import com.mimezo.tasks2.Analytics;
import com.mimezo.app.Context2;
import com.mimezo.auth.PasswordMode;
import com.mimezo.auth2.AuthorizationItem;
import com.mimezo.checks.ParameterChecks;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.events.AuthFinishedEvent;
import com.mimezo.login.AdditionalAccount;
import com.mimezo.login.AuthResult;
import com.mimezo.login.SignUpPhoneEditScreen;
import com.mimezo.login.ValueSupplier;
import com.mimezo.support.ScreenFactory;
import com.mimezo.tasks.AnalyticsEvent;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui.LaunchActivity;

public abstract class AuthNavigator {
   public static void openAuthScreen(AuthResult variant, BaseFragment fragment, AuthorizationItem authItem, boolean notify, PasswordMode mode) {
      ParameterChecks.checkParameter(variant, "variant");
      ParameterChecks.checkParameter(fragment, "fragment");
      ParameterChecks.checkParameter(authItem, "authItem");
      boolean passwordUpdate = authItem.passwordUpdate;
      boolean phoneRequire = authItem.phoneRequired;
      ParameterChecks.checkParameter(mode, "mode");
      boolean enabled = BuildVars.LOGS_ENABLED;
      Context2 hostActivity = fragment.getHostActivity();
      LaunchActivity activity = null;
      if (hostActivity instanceof LaunchActivity) {
         activity = (LaunchActivity)hostActivity;
      }

      // This return comes before AccountSwitch runs, so a host that is not a LaunchActivity leaves
      // the account state unchanged.
      if (activity == null) {
         return;
      }

      int finished;
      // Auth counts as finished only when neither a phone number nor a password update is still
      // required; for example, phoneRequired true gives 0 and no event is logged.
      if (!phoneRequire && !passwordUpdate) {
         finished = 1;
      } else {
         finished = 0;
      }

      boolean isSignUp = fragment instanceof SignUpPhoneEditScreen;
      AccountSwitch.activateAccount(fragment.currentAccount, authItem.item, notify);
      // These are written after activateAccount, which clears and re-saves the config, so they are
      // not lost; they are saved once more below.
      fragment.getUserConfig().phoneRequired = phoneRequire;
      fragment.getUserConfig().passwordUpdate = passwordUpdate;
      // This stores the enum ordinal, so reordering the PasswordMode constants changes what saved
      // values mean.
      fragment.getUserConfig().passwordMode = mode.ordinal();
      fragment.getUserConfig().saveConfig(false);
      if (finished != 0) {
         AnalyticsEvent event = new AuthFinishedEvent(isSignUp);
         event.setArguments(fragment.getArguments());
         Logger2.logEvent(event, UserConfig.eventSource);
      }

      // Additional accounts skip the global auth notification and the login report, and go through
      // switchToAccount instead of opening the main screen.
      boolean additional = variant instanceof AdditionalAccount;
      if (!additional) {
         NotificationCenter.getInstance(fragment.currentAccount).post(NotificationCenter.authEvent);
         Analytics.reportLogin();
      }

      activity.resetFragments();
      if (additional) {
         activity.switchToAccount(fragment.currentAccount, false, new ValueSupplier(fragment, isSignUp));
         return;
      }

      activity.presentFragment(ScreenFactory.createMainScreen(isSignUp, fragment.getArguments()), false, false);
   }
}

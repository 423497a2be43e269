/*
 * Routes clicks on the phone-login screen to its PhoneLoginFragment by an integer action code
 * fixed at construction. Actions 0 and 3 submit the phone, 1 opens country search, 2 counts debug
 * taps, and any other value closes the fragment.
 */
package com.mimezo.login;

import android.view.View;

import com.mimezo.countrysearch.CountrySearchFragment;
import com.mimezo.countrysearch.SentryBridge;
import com.mimezo.debug.DebugMenuFragment;

import java.util.ArrayList;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final PhoneLoginFragment owner;

    public LoginClickListener(int action, PhoneLoginFragment owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.submitPhone();
                return;
            case 1:
                PhoneLoginFragment fragment = this.owner;
                ArrayList countries = fragment.phoneData.countries;
                CountrySearchFragment search = new CountrySearchFragment(countries);
                // Search results come back through ScreenActionHandler selector 0 on the same
                // fragment, wrapped in a SentryBridge.
                ScreenActionHandler handler = new ScreenActionHandler(0, fragment);
                search.searchHelper = new SentryBridge(0, handler);
                fragment.presentFragment(search);
                return;
            case 2:
                // Ten taps open the debug menu
                PhoneLoginFragment target = this.owner;
                int _currentCount = target.wrongCodeAttempts;
                int count = _currentCount + 1;
                target.wrongCodeAttempts = count;
                // The check is >= rather than ==, so the tenth tap and every later tap each
                // present a new DebugMenuFragment.
                if (count >= 10) {
                    target.presentFragment(new DebugMenuFragment(target.currentAccount));
                }
                return;
            case 3:
                this.owner.submitPhone();
                return;
            // Every action value outside 0 to 3 ends here and finishes the fragment.
            default:
                this.owner.finishFragment();
        }
    }
}

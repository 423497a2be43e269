/*
 * Reacts to phone-login events for a PhoneLoginFragment and its AuthAdapter, and value picks the
 * branch. Value 0 takes a Boolean and may set or clear a wrong-country label on uaepassView. Any
 * other value takes a Country, which may be null, and passes it to the screen's applyCountryCode.
 */
package com.mimezo.login;

import com.mimezo.callbacks2.Function1;
import com.mimezo.core2.Unit;
import com.mimezo.countrysearch.Country;
import com.mimezo.login2.CountrySelectView;
import com.mimezo.login2.FieldState;
import com.mimezo.login2.PhoneNumberSection;
import com.mimezo.messenger.R;

public final class CountrySelectedHandler implements Function1 {
    public final AuthAdapter adapter;
    public final PhoneLoginFragment screen;
    public final int value;

    public CountrySelectedHandler(AuthAdapter authAdapter, PhoneLoginFragment phoneLoginFragment, int value) {
        this.value = value;
        this.adapter = authAdapter;
        this.screen = phoneLoginFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.value) {
            case 0: {
                // The Boolean chooses between the WrongCountry text (true) and clearing the label
                // (false).
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AuthAdapter authAdapter = this.adapter;
                FieldState fieldState = null;
                PhoneNumberSection phoneNumberSection = authAdapter.phoneField;
                if (phoneNumberSection != null) {
                    fieldState = phoneNumberSection.state;
                }
                // The label changes only while the phone field exists and its state is Invalid;
                // with no phone field, fieldState stays null and nothing happens.
                if (fieldState == FieldState.Invalid) {
                    CountrySelectView countrySelectView = authAdapter.uaepassView;
                    if (countrySelectView != null) {
                        String wrongCountry = this.screen.getStringRes(R.string.WrongCountry);
                        countrySelectView.setCountryName(booleanValue ? wrongCountry : null);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Country country = (Country) obj;
                // A null country first clears the country name on uaepassView, and it is still
                // passed to applyCountryCode afterwards.
                if (country == null) {
                    CountrySelectView countrySelectView2 = this.adapter.uaepassView;
                    if (countrySelectView2 != null) {
                        countrySelectView2.setCountryName(null);
                    }
                }
                this.screen.applyCountryCode(country);
                return Unit.INSTANCE;
            }
        }
    }
}

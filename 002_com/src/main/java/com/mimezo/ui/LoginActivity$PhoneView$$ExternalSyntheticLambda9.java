/*
 * Adapts a static LoginActivity.PhoneView helper to java.util.function.Function, casting each
 * input to CountrySelectActivity.Country, and gets andThen and compose from the j$ Function$_CC
 * helpers.
 */
package com.mimezo.ui;

import com.mimezo.ui.countryselect.CountrySelectActivity;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final /* synthetic */ class LoginActivity$PhoneView$$ExternalSyntheticLambda9 implements Function {
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException if obj is not a Country.
        return LoginActivity.PhoneView.$r8$lambda$gin1_bJ3yYHN3jSVklCnhTqv0vc((CountrySelectActivity.Country) obj);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}

/*
 * One-argument callback for a PhoneLoginFragment, with the branch picked by value. Value 0 applies
 * a chosen country and 1 reacts to a result code. Value 2 moves the screen's fabButton clear of a
 * Bulletin's view, and any other value resets that translation and clears the screen's
 * alertDialog.
 */
package com.mimezo.login;

import android.view.View;

import com.mimezo.bulletin.Bulletin;
import com.mimezo.callbacks2.Function1;
import com.mimezo.core2.Unit;
import com.mimezo.countrysearch.Country;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks.ViewTranslator;

public final class ScreenActionHandler implements Function1 {
    public final PhoneLoginFragment screen;
    public final int value;

    public ScreenActionHandler(int value, PhoneLoginFragment phoneLoginFragment) {
        this.value = value;
        this.screen = phoneLoginFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.value) {
            case 0: {
                Country country = (Country) obj;
                // The country must be non-null here, unlike the null-tolerant path in
                // CountrySelectedHandler.
                Intrinsics.checkNotNullParameter(country, "country");
                this.screen.applyCountryCode(country);
                break;
            }
            case 1:
                // Only -1 closes the fragment; any other code is ignored.
                if (((Integer) obj).intValue() == -1) {
                    this.screen.finishFragment();
                }
                return Unit.INSTANCE;
            case 2: {
                Bulletin bulletin = (Bulletin) obj;
                Intrinsics.checkNotNullParameter(bulletin, "bulletin");
                View view = bulletin.view;
                // The offset is the bulletin view height plus 8 dp, negated; a missing view counts
                // as height 0.
                float offset = -(float) (view != null ? view.getHeight() : 0) - DensityUtils.dpToPxInt(8);
                ViewTranslator fabButton = this.screen.fabButton;
                // Math.min keeps the more negative translation: for a 100 px view with 8 dp at 16
                // px the offset is -116, but an existing -150 is kept.
                float min = Math.min(offset, fabButton != null ? fabButton.translation : 0.0f);
                ViewTranslator viewTranslator = this.screen.fabButton;
                if (viewTranslator != null) {
                    viewTranslator.setTranslation(min, true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((Bulletin) obj, "it");
                ViewTranslator viewTranslator = this.screen.fabButton;
                if (viewTranslator != null) {
                    viewTranslator.setTranslation(0.0f, true);
                }
                this.screen.alertDialog = null;
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Abstract base for authentication step screens that carries the AuthResult variant and a one-shot
 * guard, so submitAuth opens the next screen through AuthNavigator at most once per fragment. For
 * an AdditionalAccount variant, the fragment works on that account and flips its
 * ConnectionsManager's active flag on pause and resume.
 */
package com.mimezo.login;

import android.os.Bundle;

import com.mimezo.auth.PasswordMode;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.homecountry.AuthNavigator;
import com.mimezo.auth2.AuthorizationItem;
import com.mimezo.pe.TaggedHolder;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AuthStepFragment extends ViewFragment {
    public final AuthResult variant;
    public final TaggedHolder guard;

    public AuthStepFragment(AuthResult variant, Bundle bundle) {
        super(bundle);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variant, "variant");
        this.variant = variant;
        guard = new TaggedHolder(27);
        if (variant instanceof AdditionalAccount) {
            // Switching currentAccount in the constructor makes every later getAccounts() call use
            // the added account.
            currentAccount = ((AdditionalAccount) variant).account;
        }
    }

    public final void submitAuth(AuthorizationItem authItem, boolean flag, PasswordMode passwordMode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authItem, "authItem");
        TaggedHolder guard = this.guard;
        guard.getClass();
        // Only the first submission opens the next screen.
        if (!((AtomicBoolean) guard.value).getAndSet(true)) {
            AuthNavigator.openAuthScreen(variant, this, authItem, flag, passwordMode);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (variant instanceof AdditionalAccount) {
            getAccounts().setActive(true, false);
        }
    }

    @Override
    public void onResume() {
        paused = false;
        // Pending requests tracked under getRequestId() and classGuid are cancelled on every
        // resume, and super.onResume is not called.
        AndroidUtilities.cancelRequests(getRequestId(), classGuid);
        if (variant instanceof AdditionalAccount) {
            getAccounts().setActive(false, false);
        }
    }
}

/*
 * A login failure: apply hands it to an ErrorHandler, and createDialog returns a c for a fragment.
 */
package com.mimezo.login;

import com.mimezo.clicks.BaseFragment;
import io.sentry.internal.debugmeta.c;

public interface LoginError {
    void apply(ErrorHandler target);

    c createDialog(BaseFragment fragment);
}

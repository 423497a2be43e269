/*
 * Immutable pair of a CaptchaView and a list of pending actions, exposed through VerificationInfo,
 * with equality, hashing and text built from both. The constructor rejects null for either field,
 * which lets hashCode call both hash methods without null checks.
 */
package com.mimezo.tasks2;

import com.mimezo.chatui.CaptchaView;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RequestVerification implements VerificationInfo {
    public final CaptchaView captchaView;
    public final List pendingActions;

    public RequestVerification(CaptchaView captchaView, List pendingActions) {
        Intrinsics.checkNotNullParameter(captchaView, "captchaView");
        Intrinsics.checkNotNullParameter(pendingActions, "pendingActions");
        this.captchaView = captchaView;
        this.pendingActions = pendingActions;
    }

    @Override
    public final List getPendingActions() {
        return this.pendingActions;
    }

    @Override
    public final CaptchaView getCaptchaView() {
        return this.captchaView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestVerification)) {
            return false;
        }
        RequestVerification requestVerification = (RequestVerification) other;
        // The list is compared with its own equals, so two instances whose lists hold equal
        // actions in the same order are equal even when the lists are different objects.
        return Intrinsics.areEqual(this.captchaView, requestVerification.captchaView) && Intrinsics.areEqual(this.pendingActions, requestVerification.pendingActions);
    }

    @Override
    public final int hashCode() {
        return (this.captchaView.hashCode() * 31) + this.pendingActions.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestVerification(captchaView=" + this.captchaView + ", pendingActions=" + this.pendingActions + ")";
    }
}

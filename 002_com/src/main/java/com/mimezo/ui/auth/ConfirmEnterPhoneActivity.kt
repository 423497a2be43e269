/*
 * Reuses the change-phone request flow of ChangeEnterPhoneActivity to confirm the user's own
 * number. It swaps only the title and subtitle texts and the screen opened once a code is sent.
 */
package com.mimezo.ui.auth

import android.os.Bundle
import com.mimezo.messenger.R
import com.mimezo.ui.auth.BaseEnterPhoneCodeActivity.Type
import com.mimezo.ui.framework.navigation.activityConfirmEnterPhoneCode
import com.mimezo.ui.framework.views.AppTextView

/**
 * Phone entry screen for confirming the user's phone number. It is implemented similarly to
 * [ChangeEnterPhoneActivity] with some copy changes.
 */
class ConfirmEnterPhoneActivity(
    variant: AuthorizationVariant,
    savedInstanceState: Bundle?,
) : ChangeEnterPhoneActivity(variant, savedInstanceState) {

    override fun applyTitle(titleView: AppTextView) {
        titleView.setText(getString(R.string.SignUpConfirmPhoneTitle))
    }

    override fun applySubtitle(subtitleView: AppTextView) {
        subtitleView.setText(getString(R.string.SignUpConfirmPhoneSubtitle))
    }

    override fun phoneChanged(
        type: Type,
        phone: String,
        phoneCodeHash: String,
        codeLength: Int,
        timeout: Int,
    ) {
        // Unlike the parent's factory, activityConfirmEnterPhoneCode takes phone and hash before
        // codeLength and timeout, so the arguments must stay in this order.
        presentFragment(
            activityConfirmEnterPhoneCode(
                variant,
                type,
                phone,
                phoneCodeHash,
                codeLength,
                timeout,
                adapter.syncContacts,
                flowId,
            ),
        )
    }
}

package com.mimezo.ui.auth

import android.os.Bundle
import com.mimezo.tasks2.UserConfig
import com.mimezo.net.schema.UserItem
import com.mimezo.ui.framework.navigation.activityAfterLogin

/**
 * Code entry screen for confirming the user's phone number.
 */
class ConfirmEnterPhoneCodeActivity(
    params: BaseEnterPhoneCodeActivity.Params,
    variant: AuthorizationVariant,
    savedInstanceState: Bundle?,
) : ChangeEnterPhoneCodeActivity(params, variant, savedInstanceState) {

    /** Checks the company info and navigates to the after-login screen.
     */
    override fun phoneChanged(response: UserItem) {
        // Reads the selected account rather than currentAccount. Unlike the parent, it shows no
        // success dialog and does not call onPhoneChanged.
        val currentAccount = UserConfig.selectedAccount
        checkCompanyInfo(currentAccount, true)
        presentFragment(activityAfterLogin(true, flowId), true)
    }
}

package com.mimezo.ui.framework.navigation

import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.auth.AuthorizationVariant
import com.mimezo.ui.auth.EnterPhoneActivity
import com.mimezo.ui.debug.DebugActivity

/* The screens the app opens, one function each. */

/** The phone-number login of a new user. */
fun activityLogin(): BaseFragment = EnterPhoneActivity(AuthorizationVariant.FirstLogin, null)

/** The debug screen; with an account, the onboarding form of it that works on that account. */
@JvmOverloads
fun activityDebug(onBoardingAccount: Int? = null): BaseFragment = DebugActivity(onBoardingAccount)

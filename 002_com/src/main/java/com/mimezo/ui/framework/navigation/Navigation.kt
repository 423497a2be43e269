package com.mimezo.ui.framework.navigation

import android.os.Bundle
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.DialogsActivity
import com.mimezo.ui.auth.AuthorizationVariant
import com.mimezo.ui.auth.EnterPhoneActivity
import com.mimezo.ui.auth.FillInProfileActivity
import com.mimezo.ui.debug.DebugActivity

/* The screens the app opens, one function each. */

/** The phone-number login of a new user. */
fun activityLogin(): BaseFragment = EnterPhoneActivity(AuthorizationVariant.FirstLogin, null)

/** The debug screen; with an account, the onboarding form of it that works on that account. */
@JvmOverloads
fun activityDebug(onBoardingAccount: Int? = null): BaseFragment = DebugActivity(onBoardingAccount)

/** The main screen: the chat list. */
fun activityMain(afterSignup: Boolean, flowId: Int?): BaseFragment = activityDialogs()

fun activityDialogs(): BaseFragment = DialogsActivity()

/**
 * Where a finished login leads: the profile form of the signed-in account when its profile is
 * still to be filled in, else the main screen.
 */
@JvmOverloads
fun activityAfterLogin(fillInProfileMode: Boolean, flowId: Int? = null): BaseFragment =
    if (fillInProfileMode) {
        FillInProfileActivity(AuthorizationVariant.ExistingAccount, null, flowArguments(flowId))
    } else {
        activityMain(false, flowId)
    }

/** The profile form of a sign-up with the phone and the code hash the code was sent for. */
fun activityFillInProfile(
    variant: AuthorizationVariant,
    phone: String,
    phoneCodeHash: String,
    syncContacts: Boolean,
    flowId: Int?,
): BaseFragment = FillInProfileActivity(variant, FillInProfileActivity.Params(phone, phoneCodeHash, syncContacts), flowArguments(flowId))

/** The arguments that carry a login flow's id ("flow_id"); none without one. */
private fun flowArguments(flowId: Int?): Bundle? = flowId?.let { Bundle().apply { putInt("flow_id", it) } }

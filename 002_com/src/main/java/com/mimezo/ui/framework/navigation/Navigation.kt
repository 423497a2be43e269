package com.mimezo.ui.framework.navigation

import android.os.Bundle
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.auth.AuthorizationVariant

/*
 * The screens the app opens, one function each.
 *
 * The login and debug screens are made from their class names: they are not in the build yet (the
 * login chain needs the wire schema and the connection; see README), so the screens that lead to
 * them compile, and opening one fails with ClassNotFoundException until its class is built.
 */

/** The phone-number login of a new user. */
fun activityLogin(): BaseFragment =
    newScreen("com.mimezo.ui.auth.EnterPhoneActivity", AuthorizationVariant::class.java to AuthorizationVariant.FirstLogin, Bundle::class.java to null)

/** The debug screen; with an account, the onboarding form of it that works on that account. */
@JvmOverloads
fun activityDebug(onBoardingAccount: Int? = null): BaseFragment =
    newScreen("com.mimezo.ui.debug.DebugActivity", Int::class.javaObjectType to onBoardingAccount)

private fun newScreen(className: String, vararg arguments: Pair<Class<*>, Any?>): BaseFragment =
    Class.forName(className)
        .getConstructor(*arguments.map { it.first }.toTypedArray())
        .newInstance(*arguments.map { it.second }.toTypedArray()) as BaseFragment

/*
 * Base for authorization screens, used to finish a successful login. It stores the result for the
 * account, records whether a phone or password change is still required, and moves on to the
 * post-login screen. For an additional account, the fragment works on that account's number and
 * unpauses its connection only while the screen is resumed. The instance method routes completion
 * through callOnceContext, while the companion version takes any fragment.
 */
package com.mimezo.ui.auth

import android.os.Bundle

import com.mimezo.business.ui.auth.CreatePasswordActivity
import com.mimezo.messenger.Analytics
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.analytics.AuthFinishedEvent
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityAfterLogin
import com.mimezo.ui.framework.utils.CallOnceContext
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.requestAdjustResize

abstract class BaseAuthorizationFragment(
    val variant: AuthorizationVariant,
    arguments: Bundle? = null
) : KotlinFragment(arguments) {
    private val callOnceContext = CallOnceContext()

    /**
     * This is set at construction, before any lifecycle call, so currentAccount names the added
     * account from the start.
     */
    init {
        if (variant is AuthorizationVariant.AdditionalAccount) {
            currentAccount = variant.account
        }
    }

    override fun onResume() {
        super.onResume()
        requestAdjustResize(parentActivity, classGuid)

        if (variant is AuthorizationVariant.AdditionalAccount) {
            connectionsManager.setAppPaused(false, false)
        }
    }

    override fun onPause() {
        super.onPause()

        if (variant is AuthorizationVariant.AdditionalAccount) {
            connectionsManager.setAppPaused(true, false)
        }
    }

    protected fun handleAuthSuccess(authItem: AuthorizationItem, syncContacts: Boolean, mode: CreatePasswordActivity.Mode = CreatePasswordActivity.Mode.ChangeTemporaryPassword) {
        callOnceContext.callOnce {
            handleAuthSuccess(variant, this@BaseAuthorizationFragment, authItem, syncContacts, mode)
        }
    }

    companion object {
        fun handleAuthSuccess(variant: AuthorizationVariant, fragment: BaseFragment, authItem: AuthorizationItem, syncContacts: Boolean, mode: CreatePasswordActivity.Mode) {
            if (BuildVars.DEBUG_VERSION) checkOnUiThreadInner()
            val activity = fragment.parentActivity as? LaunchActivity ?: return
            // The banner is skipped only when neither a phone change nor a password update is
            // required. For example, phoneRequire = true gives false, so onAuthorized is told not
            // to open business management and no finish event is sent.
            val doNotShowBanner = !authItem.phoneRequire && !authItem.passwordUpdate
            val fillInProfileMode = fragment is FillInProfileActivity

            onAuthorized(fragment.currentAccount, authItem.user, syncContacts, justAuthorized = doNotShowBanner)
            fragment.userConfig.authorizationChangePhoneRequired = authItem.phoneRequire
            fragment.userConfig.authorizationChangePasswordRequired = authItem.passwordUpdate
            // The mode is saved by ordinal, so reordering Mode's constants changes how saved
            // configs are read.
            fragment.userConfig.authorizationChangePasswordMode = mode.ordinal
            fragment.userConfig.saveConfig(false)

            if (doNotShowBanner) {
                Analytics.send(AuthFinishedEvent(fillInProfileMode).withFlowId(fragment.flowId))
            }

            val isAdditional = variant is AuthorizationVariant.AdditionalAccount
            if (!isAdditional) {
                onFirstLogin(fragment.currentAccount)
            }

            // All fragments are removed first. An additional account switches accounts and builds
            // the next screen in the switch callback; other variants present that screen directly.
            activity.removeAllFragments()

            if (isAdditional) {
                activity.switchToAccount(fragment.currentAccount, false) {
                    activityAfterLogin(fillInProfileMode, fragment.flowId)
                }
            } else {
                activity.presentFragment(activityAfterLogin(fillInProfileMode, fragment.flowId), false, false)
            }
        }
    }
}

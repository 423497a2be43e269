/*
 * Shows a sign-in screen with a QR code and keeps the login token in it current until a reply
 * reports success. checkLoginToken asks the server for a token and excludes user ids already
 * signed in on local accounts. A token reply goes to refreshToken, which builds the QR uri, moves
 * the state to Ready and schedules the next check shortly before expiry. The private State is
 * shared by the request path and the view code: updateState pushes a new uri into the QR view once
 * views exist, and createViews applies the current uri if the views are built later. A success
 * reply signs the account in and replaces this screen with the main screen.
 */
package com.mimezo.ui.auth

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.tasks2.UserConfig
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnUpdateLoginToken
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.ExportLoginToken
import com.mimezo.net.schema.auth.LoginTokenItem
import com.mimezo.net.schema.auth.LoginTokenSuccess
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.navigation.activityMain
import com.mimezo.ui.framework.utils.cancelRunOnUiThread
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.colorWithOpacityFloat
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.isLandscape
import com.mimezo.ui.framework.utils.replaceTags
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.QrView
import java.util.Base64
import kotlin.math.max

class QrSignInActivity : KotlinFragment() {
    /**
     * Idle means no request is running, either before the first one or after a failure. Loading
     * blocks non-forced checks. Ready carries the uri the QR view shows. Ready is a data class, so
     * two Ready values with the same uri are equal and updateState ignores the repeat.
     */
    private sealed interface State {
        data object Idle : State
        data object Loading : State
        data class Ready(val uri: String) : State
    }

    /**
     * Pending delayed refresh scheduled by refreshToken. While it is non-null, non-forced
     * checkLoginToken calls return early. Only cleanupRefreshRunnable sets it back to null.
     */
    private var refreshRunnable: Runnable? = null
    private var _currentState: State = State.Idle
    private val currentState
        get() = _currentState

    /**
     * Requests a new login token. Without force it returns early while the screen is paused, a
     * refresh is queued or a request is in flight, so onResume and the timer cannot stack
     * duplicate requests. force skips all three checks and is used for the OnUpdateLoginToken
     * event.
     */
    private fun checkLoginToken(force: Boolean = false) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (!force && (isPaused || refreshRunnable != null || currentState is State.Loading)) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Check login token is skipped (isPaused = $isPaused, refreshRunnable = $refreshRunnable, currentState = $currentState)")
            }
            return
        }

        // Collects the non-zero client user ids of account indexes 0, 1 and 2 and sends them as
        // exceptIds. A zero id is left out, and with no account signed in the list is empty.
        val allLoggedInAccountIds = buildList {
            for (accountId in 0 until 3) {
                val clientUserId = UserConfig.getInstance(accountId).clientUserId
                if (clientUserId != 0L) {
                    add(clientUserId)
                }
            }
        }

        // Set before sending, so a second non-forced call made before the reply arrives is
        // skipped.
        updateState(State.Loading)

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Send export login token...")
        }
        connectionsManager.sendRequest(
            request = ExportLoginToken(
                apiId = ApplicationLoader.getCurrentAppId(),
                apiHash = ApplicationLoader.getCurrentAppHash(),
                exceptIds = ArrayList(allLoggedInAccountIds)
            ),
            onComplete = { response, error ->
                runOnUiThread {
                    // The reply is handled on the UI thread because refreshToken and updateState
                    // touch views and check the thread in debug builds.
                    when (response) {
                        is LoginTokenItem -> {
                            refreshToken(
                                expires = response.expires,
                                token = response.token,
                            )
                        }
                        is LoginTokenSuccess -> {
                            // Only an AuthorizationItem signs in and navigates away. Any other
                            // authorization is just logged, and the state is left as it is.
                            when (val authorization = response.authorization) {
                                is AuthorizationItem -> {
                                    onAuthorized(currentAccount, authorization.user, false)

                                    presentFragment(activityMain(false, flowId), true)
                                }
                                else -> {
                                    if (BuildVars.LOGS_ENABLED) {
                                        loggerWrapper.w("Unexpected state is received! $authorization")
                                    }
                                }
                            }
                        }
                        else -> {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.w("Unable to export login token: ($response, $error)")
                            }
                            // Any other reply or error goes back to Idle, so the next non-forced
                            // check, for example on resume, can try again.
                            updateState(State.Idle)
                        }
                    }
                }
            },
            flags = 8,
        ).also {
            connectionsManager.bindRequestToGuid(it, classGuid)
        }
    }

    /**
     * Cancels the queued refresh and clears the field, so later non-forced checks are no longer
     * blocked. Does nothing when no refresh is queued.
     */
    private fun cleanupRefreshRunnable() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        refreshRunnable?.let {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Cleaning up refresh runnable...")
            }
            cancelRunOnUiThread(it)
            refreshRunnable = null
        }
    }

    /**
     * Shows the token as a QR uri and schedules the next check. Example: expires = 1000 and
     * currentTime = 900 give 1000 - 900 - 5 = 95 seconds. currentTime = 998 gives -3, which max
     * raises to 2.
     */
    private fun refreshToken(expires: Int, token: ByteArray) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        // java.util.Base64.getEncoder() uses the basic alphabet with padding, not the URL-safe
        // one.
        val uri = "twl://login?token=${Base64.getEncoder().encodeToString(token)}"
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Refreshing app token... The new uri is $uri")
        }
        updateState(State.Ready(uri))

        // Refresh a few seconds before the token expires, but not sooner than in 2 seconds
        val refreshInSeconds = max(2, expires - connectionsManager.currentTime - 5)
        // Cancels any earlier refresh first, so a forced check that lands while a refresh is
        // queued still leaves only one pending runnable.
        cleanupRefreshRunnable()
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Scheduling refresh runnable (currentTime is ${connectionsManager.currentTime}, expires in $expires, refreshIn $refreshInSeconds)")
        }
        // The delay is in milliseconds, hence the factor 1000. The returned runnable is kept so it
        // can be cancelled later.
        refreshRunnable = runOnUiThread(refreshInSeconds * 1000L) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Refresh runnable invoked! Updating QR token...")
            }
            // The field must be cleared before calling checkLoginToken, because a non-null
            // refreshRunnable makes the non-forced check return early.
            cleanupRefreshRunnable()
            checkLoginToken()
        }
    }

    /**
     * Stores the new state and, for Ready, passes the uri to the QR view. Equal states are
     * ignored, so the same uri is not set twice. views is null until createViews has run; in that
     * case createViews applies the stored uri instead.
     */
    private fun updateState(state: State) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Updating state to $state")
        }

        if (currentState != state) {
            _currentState = state

            when (state) {
                is State.Ready -> {
                    (views as Views?)?.qrView?.setData(state.uri)
                }

                else -> Unit
            }
        }
    }

    override fun createActionBar(context: Context): ActionBar = super.createActionBar(context).also {
        it.addToContainer = false
    }

    /**
     * Applies the uri if a token arrived before the views existed. It then wraps the layout and
     * its QR view in Views so updateState can reach the QR view.
     */
    override fun createViews(context: Context) = QrSignInLayout(context).also {
        when (val state = currentState) {
            is State.Ready -> {
                it.qrView.setData(state.uri)
            }

            else -> Unit
        }
    }.let { Views(it, it.qrView) }

    /**
     * OnUpdateLoginToken is the only subscribed event. onEvent answers it with a forced check that
     * ignores pause, a queued refresh and a request in flight.
     */
    override fun getEventSubscriptions(): ArrayList<EventBus.EventKey> {
        return arrayListOf(OnUpdateLoginToken)
    }

    override fun onEvent(event: EventBus.Event) {
        when (event) {
            is OnUpdateLoginToken -> {
                checkLoginToken(true)
            }

            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()

        // The check is non-forced, so coming back to the screen while a refresh is queued or a
        // request is running sends nothing new.
        checkLoginToken()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onFragmentDestroy() {
        super.onFragmentDestroy()

        // Cancels the queued refresh so the timer does not run checkLoginToken after the screen is
        // destroyed.
        cleanupRefreshRunnable()
    }

    /**
     * Places titles, QR and instructions side by side in landscape, and stacked and centred in
     * portrait. onMeasure computes the sizes, and onLayout positions the children from their
     * measured sizes.
     */
    private inner class QrSignInLayout(context: Context) : ViewGroup(context) {
        val titlesView = LinearLayout(context)
        val qrView = QrView(context, resourceProvider)
        val instructionsView = LinearLayout(context)

        init {
            with(titlesView) {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.START

                addView(AppTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                    setTextColor(getThemedColor("app_onBackground"))
                    text = this@QrSignInActivity.getString(R.string.QrSignInTitle)
                    gravity = Gravity.START
                })

                addView(AppTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    setTextColor(getThemedColor("app_outline"))
                    text = this@QrSignInActivity.formatString(R.string.QrSignInSubtitle, appNameShort())
                    gravity = Gravity.START

                    setPadding(0, 0, 0, 8.dp)
                })
            }

            addView(titlesView)

            addView(qrView)

            with(instructionsView) {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.START

                addView(AppTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    setTextColor(getThemedColor("app_onBackground"))
                    text = replaceTags(
                        this@QrSignInActivity.formatString(
                            R.string.QrSignInInstr1,
                            appNameShort(),
                        ),
                    )
                    gravity = Gravity.START
                    setPadding(0, 8.dp, 0, 8.dp)
                })

                // A 1 dp line in the outline color at 0.2 opacity separates the instruction texts.
                // The same divider is repeated below.
                addView(View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.dp
                    )
                    setBackgroundColor(colorWithOpacityFloat(getThemedColor("app_outline"), 0.2f))
                })

                addView(AppTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    setTextColor(getThemedColor("app_onBackground"))
                    text = replaceTags(this@QrSignInActivity.getString(R.string.QrSignInInstr2))
                    gravity = Gravity.START

                    setPadding(0, 8.dp, 0, 8.dp)
                })

                addView(View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.dp
                    )
                    setBackgroundColor(colorWithOpacityFloat(getThemedColor("app_outline"), 0.2f))
                })

                addView(AppTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    setTextColor(getThemedColor("app_onBackground"))
                    text = replaceTags(this@QrSignInActivity.getString(R.string.QrSignInInstr3))
                    gravity = Gravity.START

                    setPadding(0, 8.dp, 0, 8.dp)
                })
            }

            addView(instructionsView)
        }

        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            // Only the sizes of the incoming specs are used here; their modes matter only inside
            // resolveSize.
            val wSpec = getSize(widthMeasureSpec)
            val hSpec = getSize(heightMeasureSpec)

            if (isLandscape()) {
                // In landscape the QR is a square 60% of the height. Example with 1 dp = 1 px on a
                // 2000 x 1000 view: the QR is 600, sideWidth = (2000 - 600 - 32) / 2 = 684, and
                // each side column gets 684 - 48 = 636.
                qrView.measure(
                    makeMeasureSpec((hSpec * 0.6).toInt(), EXACTLY),
                    makeMeasureSpec((hSpec * 0.6).toInt(), EXACTLY),
                )

                val sideWidth = (wSpec - qrView.measuredWidth - (16.dp * 2)) / 2
                titlesView.measure(
                    makeMeasureSpec(sideWidth - (24.dp * 2), EXACTLY),
                    makeMeasureSpec(hSpec - (24.dp * 2), UNSPECIFIED),
                )
                instructionsView.measure(
                    makeMeasureSpec(sideWidth - (24.dp * 2), EXACTLY),
                    makeMeasureSpec(hSpec - (24.dp * 2), UNSPECIFIED),
                )

                // Width is both columns plus the QR and two 16 dp gaps, here 636 + 16 + 600 + 16 +
                // 636 = 1904, limited by resolveSize. Height is the full height size whatever its
                // mode.
                setMeasuredDimension(
                    resolveSize(
                        titlesView.measuredWidth
                                + 16.dp
                                + qrView.measuredWidth
                                + 16.dp
                                + instructionsView.measuredWidth,
                        widthMeasureSpec,
                    ),
                    hSpec,
                )
            } else {
                // In portrait the titles get the width minus 24 dp per side, the QR a square 60%
                // of the width, and the instructions the width minus 40 dp per side. Heights are
                // unconstrained.
                val padding = 24.dp * 2
                titlesView.measure(
                    makeMeasureSpec(wSpec - padding, EXACTLY),
                    makeMeasureSpec(0, UNSPECIFIED),
                )
                qrView.measure(
                    makeMeasureSpec((wSpec * 0.6).toInt(), EXACTLY),
                    makeMeasureSpec((wSpec * 0.6).toInt(), EXACTLY),
                )
                val iPadding = 40.dp * 2
                instructionsView.measure(
                    makeMeasureSpec(wSpec - iPadding, EXACTLY),
                    makeMeasureSpec(0, UNSPECIFIED),
                )

                // Height is the stacked content plus two 16 dp gaps, limited by resolveSize. Width
                // is the full width size.
                setMeasuredDimension(
                    wSpec,
                    resolveSize(
                        titlesView.measuredHeight
                                + 16.dp
                                + qrView.measuredHeight
                                + 16.dp
                                + instructionsView.measuredHeight,
                        heightMeasureSpec,
                    ),
                )
            }
        }

        override fun onLayout(
            changed: Boolean,
            l: Int,
            t: Int,
            r: Int,
            b: Int,
        ) {
            val w = r - l
            val h = b - t

            // Each column is centred vertically. With the numbers from onMeasure, the QR spans x =
            // 636 + 48 + 16 = 700 to 1300. The instructions run from 24 + 636 + 48 + 16 + 600 + 16
            // = 1340 to 1976, keeping their measured width of 636.
            if (isLandscape()) {
                titlesView.layout(
                    24.dp,
                    (h - titlesView.measuredHeight) / 2,
                    24.dp + titlesView.measuredWidth,
                    ((h - titlesView.measuredHeight) / 2) + titlesView.measuredHeight,
                )

                qrView.layout(
                    titlesView.measuredWidth + (24.dp * 2) + 16.dp,
                    (h - qrView.measuredHeight) / 2,
                    titlesView.measuredWidth + (24.dp * 2) + 16.dp + qrView.measuredWidth,
                    ((h - qrView.measuredHeight) / 2) + qrView.measuredHeight,
                )

                instructionsView.layout(
                    24.dp + titlesView.measuredWidth + (24.dp * 2) + 16.dp + qrView.measuredWidth + 16.dp,
                    (h - instructionsView.measuredHeight) / 2,
                    titlesView.measuredWidth + (24.dp * 2) + 16.dp + qrView.measuredWidth + 16.dp + 24.dp + instructionsView.measuredWidth,
                    ((h - instructionsView.measuredHeight) / 2) + instructionsView.measuredHeight,
                )
            } else {
                // Centres the whole stack vertically. If the content is taller than the view, the
                // offset is negative and the stack overflows above and below.
                val topOffset = ((h - (titlesView.measuredHeight + 16.dp + qrView.measuredHeight + 16.dp + instructionsView.measuredHeight)) / 2)
                titlesView.layout(
                    24.dp,
                    topOffset,
                    24.dp + titlesView.measuredWidth,
                    topOffset + titlesView.measuredHeight,
                )

                // The QR is centred horizontally. Titles sit 24 dp and instructions 40 dp from the
                // left, matching the widths they were given in onMeasure.
                qrView.layout(
                    (w - qrView.measuredWidth) / 2,
                    topOffset + titlesView.measuredHeight + 16.dp,
                    ((w - qrView.measuredWidth) / 2) + qrView.measuredWidth,
                    topOffset + titlesView.measuredHeight + 16.dp + qrView.measuredHeight,
                )

                instructionsView.layout(
                    40.dp,
                    topOffset + titlesView.measuredHeight + 16.dp + qrView.measuredHeight + 16.dp,
                    40.dp + instructionsView.measuredWidth,
                    topOffset + titlesView.measuredHeight + 16.dp + qrView.measuredHeight + 16.dp + instructionsView.measuredHeight,
                )
            }
        }
    }

    /**
     * Keeps the QR view next to the root view so updateState can set a new uri without searching
     * the view tree.
     */
    data class Views(
        override val fragmentView: View,
        val qrView: QrView,
    ) : IFragmentViews

    companion object
}

/*
 * Shows a URL in a full-screen bottom sheet that hosts a DiscoverWebViewContainerView in MiniApp
 * mode, with the sheet acting as its delegate. The companion's open either shows the sheet at once
 * or first asks for confirmation in an alert naming the URL's host and path. The web view is
 * resumed on show and paused on hide. dismiss saves a snapshot and clears the parent fragment's
 * mini-app dialog if it is this sheet, and dismissInternal finally destroys the web view. Swipe
 * and outside-touch dismissal are both off, so only back navigation or the close action closes it.
 */
package com.mimezo.ui.discover

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.R
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.ActionBar.BottomSheet
import com.mimezo.ui.discover.views.DiscoverWebViewContainerView
import com.mimezo.ui.framework.utils.formatString
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getHostWithPath
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.replaceTags

class DiscoverAppBottomSheet(context: Context, fullscreen: Boolean, private val parentFragment: BaseFragment) : BottomSheet(context, fullscreen), DiscoverWebViewContainerView.MiniAppDelegate {
    private val discoverWebView: DiscoverWebViewContainerView

    init {
        discoverWebView = DiscoverWebViewContainerView(parentFragment, DiscoverWebViewContainerView.Mode.MiniApp(this), context)

        setCustomView(discoverWebView)
        setApplyTopPadding(false)
        setApplyBottomPadding(false)

        setOnShowListener { discoverWebView.onResume() }
        setOnHideListener { discoverWebView.onPause() }
    }

    fun loadUrl(url: String, extra: String?) {
        discoverWebView.loadUrl(url, extra)
    }

    fun restoreState(state: Bundle, extra: String?) {
        discoverWebView.restoreState(state, extra)
    }

    /**
     * Full size, radius and top padding are set before super.onCreate. After it, the container and
     * the web view are both forced to MATCH_PARENT height.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        fullWidth = true
        fullHeight = true
        setCustomOutlineRadius(getDp(28))
        setCustomTopPadding(AndroidUtilities.statusBarHeight)

        super.onCreate(savedInstanceState)

        containerView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        discoverWebView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onBackPressed() {
        // Back goes to the web view first, and the sheet closes only when the web view did not
        // handle it.
        if (!discoverWebView.onBackPressed()) {
            dismiss()
        }
    }

    override fun dismiss() {
        // The snapshot is saved before the fragment is told and before the base dismissal runs.
        discoverWebView.saveSnapshot()

        if (parentFragment.openedMiniappDialog == this) {
            parentFragment.dismissMiniappDialog(true)
        }

        super.dismiss()
    }

    override fun dismissInternal() {
        // The web view is destroyed only here, after dismiss has already saved its snapshot.
        discoverWebView.destroy()

        super.dismissInternal()
    }

    override fun onClickClose() {
        dismiss()
    }

    override fun canDismissWithSwipe(): Boolean {
        return false
    }

    override fun canDismissWithTouchOutside(): Boolean {
        return false
    }

    companion object {
        /**
         * Always builds a full-screen sheet, loads the URL with its extra, and hands the sheet to
         * the fragment's showMiniappDialog.
         */
        private fun showSheet(fragment: BaseFragment, url: String, extra: String?) {
            val context: Context = fragment.context
            val dialog = DiscoverAppBottomSheet(context, true, fragment)
            dialog.loadUrl(url, extra)
            fragment.showMiniappDialog(dialog)
        }

        fun open(parentFragment: BaseFragment, confirmDialog: Boolean, url: String, extra: String?) {
            if (!confirmDialog) {
                showSheet(parentFragment, url, extra)
                return
            }

            // If parsing or getHostWithPath throws, the full URL string is shown in the message
            // instead.
            val uri = try {
                Uri.parse(url).getHostWithPath()
            } catch (e: Throwable) {
                url
            }

            // Confirming opens the sheet with the original url and extra, while Cancel only
            // dismisses the alert.
            AlertDialog.Builder(parentFragment.context)
                .setTitle(getString(R.string.DiscoverOpenMiniAppTitle))
                .setMessage(formatString(R.string.DiscoverOpenMiniAppMessage, uri).replaceTags())
                .setPositiveButton(getString(R.string.Open)) { dialog, which -> showSheet(parentFragment, url, extra) }
                .setNegativeButton(getString(R.string.Cancel)) { dialog, which -> dialog.dismiss() }
                .show()
        }
    }
}

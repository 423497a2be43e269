/*
 * Shows the error screen for a mini app opened from Discover. It uses the base layout with no
 * extra views. set picks the illustration as well as the texts for each error type, so the image
 * stays empty until set is first called. Error and Fatal use the same illustration and differ only
 * in text. Connectivity gets its own image and the same no-connection strings as the main Discover
 * error view.
 */
package com.mimezo.ui.discover.views.errors

import android.annotation.SuppressLint
import android.content.Context
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.views.WebViewContainerView

@SuppressLint("ViewConstructor")
class DiscoverMiniappErrorView(
    context: Context,
    resourcesProvider: Theme.ResourcesProvider?,
) : DiscoverBaseErrorView(context, resourcesProvider) {

    /**
     * Button labels are back to Discover, try again and restart. No listener is set here, so the
     * caller decides what each press does.
     */
    override fun set(error: WebViewContainerView.ErrorType) {
        when (error) {
            WebViewContainerView.ErrorType.Error -> {
                imageView.setImageResource(R.drawable.discover_microapp_error)

                errorTitle.text = getString(R.string.TinyBreak)
                errorText.text = getString(R.string.TinyBreakDescription)
                errorButton.text = getString(R.string.BackToDiscover)
            }

            WebViewContainerView.ErrorType.Connectivity -> {
                imageView.setImageResource(R.drawable.discover_microapp_noconnection)

                errorTitle.text = getString(R.string.NoConnection)
                errorText.text = getString(R.string.NoConnectionDescription)
                errorButton.text = getString(R.string.TryAgain)
            }

            WebViewContainerView.ErrorType.Fatal -> {
                imageView.setImageResource(R.drawable.discover_microapp_error)

                errorTitle.text = getString(R.string.DiscoverFatal)
                errorText.text = getString(R.string.DiscoverFatalDescription)
                errorButton.text = getString(R.string.RestartApplication)
            }
        }
    }
}

/*
 * Answers every page request for a new window with a fresh child WebView that uses
 * UrlOpeningWebViewClient.
 */
package com.mimezo.content

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

class ChildWindowChromeClient : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        val childWebView = WebView(view.context)
        childWebView.webViewClient = UrlOpeningWebViewClient()
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.setWebView(childWebView)
        // The child is only delivered once the transport message is sent.
        resultMsg.sendToTarget()
        return true
    }
}

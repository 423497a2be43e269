package com.mimezo.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

/**
 * The verification page shown over the whole current screen while a captcha is asked for. It
 * tells its [delegate] how the page loads, and the page hands the solved code over through the
 * script interface (verificationFinished).
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class CaptchaView private constructor(context: Context) : FrameLayout(context) {

    interface Delegate {
        fun verifyCaptcha(code: String)
        fun reset()
        fun onRenderProcessGone()
        fun onReceivedSslError(url: String?, errorCode: Int?)
        fun onReceivedHttpError(url: String?, errorCode: Int?, reasonPhrase: String?)
        fun onReceivedError(url: String?, errorCode: Int?, reasonPhrase: String?)
        fun onPageStarted(url: String?)
        fun onPageCommitVisible(url: String?)
        fun onPageFinished(url: String?)
    }

    var delegate: Delegate? = null

    private val webView = WebView(context)
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(Bridge(), "captchaBridge")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                delegate?.onPageStarted(url)
            }

            override fun onPageCommitVisible(view: WebView, url: String?) {
                delegate?.onPageCommitVisible(url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                delegate?.onPageFinished(url)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                delegate?.onReceivedSslError(error.url, error.primaryError)
                handler.cancel()
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
                delegate?.onReceivedHttpError(request.url.toString(), response.statusCode, response.reasonPhrase)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                delegate?.onReceivedError(request.url.toString(), error.errorCode, error.description?.toString())
            }

            /** The page's process died: the view can't go on, so the verification ends (reset). */
            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                delegate?.onRenderProcessGone()
                delegate?.reset()
                return true
            }
        }
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    /** Takes the view off the screen and frees its page. */
    fun hideAndDetach() {
        (parent as? ViewGroup)?.removeView(this)
        webView.destroy()
    }

    /** Called by the page's script, off the UI thread. */
    private inner class Bridge {
        @JavascriptInterface
        fun verificationFinished(code: String) {
            mainHandler.post { delegate?.verifyCaptcha(code) }
        }
    }

    companion object {
        /** Puts a new captcha view over the current activity; null when there is none. */
        @JvmStatic
        fun attach(): CaptchaView? {
            val activity = LaunchActivity.getCurrentActivity() ?: return null
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
            val view = CaptchaView(activity)
            content.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return view
        }
    }
}

/*
 * Shows a retry snackbar while a fragment's pager is in an error state, and retries the pager when
 * a network becomes available. Pager state changes, the fragment's resumed flag and the view
 * attaching to or detaching from the window all lead into onStateChanged. That method shows the
 * snackbar only when all three conditions hold and dismisses it otherwise. The nested receiver
 * registers a connectivity callback while the fragment is resumed and unregisters it when the
 * fragment is not.
 */
package ae.lanlerex.sport.data.api

import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.ui.utils.LibSnackBar
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar

class PagerRetryController(
    private val fragment: BaseFragment,
    val pagerController: PagerController
) {

    private val pagerState
        get() = pagerController.pager.state

    private var snackBar: Snackbar? = null
    val networkChangeReceiver: NetworkChangeReceiver = NetworkChangeReceiver(pagerController, fragment.requireActivity())

    /**
     * viewLifecycleOwner and requireView throw if the fragment has no view yet, so the controller
     * must be built after the view exists.
     */
    init {
        pagerState.observe(fragment.viewLifecycleOwner, Observer {
            onStateChanged()
        })
        fragment.resumed.observe(fragment.viewLifecycleOwner, Observer {
            onStateChanged()
            if (it) {
                networkChangeReceiver.listen()
            } else {
                networkChangeReceiver.unListen()
            }
        })
        fragment.requireView().addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                onStateChanged()
            }

            override fun onViewDetachedFromWindow(v: View) {
                onStateChanged()
            }

        })
    }

    /**
     * While the error lasts, one snackbar is reused and its action calls pager.retry. Once any
     * condition fails, the snackbar is dismissed and dropped, so a later error builds a new one.
     */
    private fun onStateChanged() {
        val isError = pagerState.value is PagerState.Error
        val resumed = fragment.resumed.value == true
        val attachedToWindow = fragment.view?.isAttachedToWindow == true
        val show = isError && resumed && attachedToWindow
        if (show) {
            if (snackBar == null) {
                // attachedToWindow can only be true with a non-null view, so this throw is not
                // reached on this path.
                val fragmentView = fragment.view ?: throw IllegalStateException()
                snackBar = LibSnackBar.cannotLoadItems(fragmentView) {
                    pagerController.pager.retry()
                }
            }
            snackBar?.show()
        } else {
            snackBar?.dismiss()
            snackBar = null
        }
    }

    class NetworkChangeReceiver(
        val pagerController: PagerController,
        private val activity: Activity
    ) : ConnectivityManager.NetworkCallback() {
        /**
         * A network matches this request if it uses either the cellular or the Wi-Fi transport.
         */
        private val networkRequest: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        private val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        /**
         * Unregistering a callback that was never registered throws, so unListen checks this flag
         * first.
         */
        private var isRegister = false

        @SuppressLint("MissingPermission")
        fun listen() {
            // Without the permission, listen does nothing, and network-driven retries never
            // happen.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                connectivityManager.registerNetworkCallback(networkRequest, this)
                isRegister = true
            }
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // The system calls this off the main thread, so the retry is posted to the UI thread.
            // The call happens for each matching network that becomes available.
            activity.runOnUiThread { pagerController.pager.retry() }
        }

        fun unListen() {
            if (isRegister) {
                connectivityManager.unregisterNetworkCallback(this)
            }
            isRegister = false
        }
    }
}

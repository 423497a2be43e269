/*
 * Base fragment that adds back-press handling through the navigation back stack, a hook for
 * regained network access, a resumed flag as LiveData, keyboard hiding and error snackbars on top
 * of the themed layout inflation of BaseThemeFragment. onCreate gets the ConnectivityManager and,
 * if config allows, adds the back callback. onStart and onStop register and unregister the network
 * callback. onResume and onPause flip the resumed flag. onDestroyView dismisses any snackbar still
 * shown.
 */
package ae.lanlerex.sport.fragment

import ae.lanlerex.shared.utils.toPx
import ae.lanlerex.sport.ui.utils.LibSnackBar

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import android.os.Bundle
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar

abstract class BaseFragment : BaseThemeFragment() {

    /**
     * Assigned in onCreate, so it may only be used from onCreate onward, as the onStart and onStop
     * network calls do.
     */
    private lateinit var connectivityManager: ConnectivityManager
    /**
     * Holds the last snackbar shown, so onDestroyView can dismiss it with the view.
     */
    private var snackBar: Snackbar? = null

    /**
     * Read once in onCreate, so a subclass must change it before calling super.onCreate for
     * handleBackPress to take effect.
     */
    protected var config = Config()

    /**
     * True between onResume and onPause, false before the first resume and after each pause.
     */
    private val resumedMutable = MutableLiveData(false)

    val resumed: MutableLiveData<Boolean>
        get() = resumedMutable

    /**
     * Pops the navigation back stack, passing the press on to the activity only when nothing is
     * left to pop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!NavHostFragment.findNavController(this@BaseFragment).popBackStack()) {
                // The callback is turned off while forwarding so the dispatcher skips it and hands
                // the press to the next callback or the activity, instead of calling this callback
                // again; it is turned back on afterwards.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * A request listing several transport types matches a network on any of them, so either
     * cellular or Wi-Fi counts.
     */
    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addTransportType(TRANSPORT_CELLULAR)
        .addTransportType(TRANSPORT_WIFI)
        .build()

    @SuppressLint("MissingPermission")
    private fun listenNetworkChange() {
        // Registration is skipped without ACCESS_NETWORK_STATE, and then onNetworkAvailable is
        // never called.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        }
    }

    private fun unListenNetworkChange() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (config.handleBackPress) {
            // Passing this fragment as owner ties the callback to its lifecycle, so it only works
            // while the fragment is started.
            requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        snackBar?.dismiss()
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // onAvailable runs on a ConnectivityManager thread, so the hook is moved to the UI
            // thread.
            requireActivity().runOnUiThread {
                onNetworkAvailable()
            }
        }
    }

    /**
     * Empty by default; subclasses override it to react, for example by reloading data, on the UI
     * thread.
     */
    protected open fun onNetworkAvailable() {}

    override fun onPause() {
        super.onPause()
        resumedMutable.value = false
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        val view = requireView()
        val inputMethodManager =
            view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides any soft keyboard left open on this window each time the fragment resumes.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        resumedMutable.value = true
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        listenNetworkChange()
    }

    override fun onStop() {
        super.onStop()
        unListenNetworkChange()
    }

    protected fun setupSwipeRefresh(
        swipeRefreshLayout: SwipeRefreshLayout,
        startOffset: Int = 0,
        endOffset: Int = 48
    ) {
        // Both offsets go through toPx, so with the defaults the spinner moves from 0 to 48 of
        // that unit.
        swipeRefreshLayout.setProgressViewOffset(
            true,
            startOffset.toPx(),
            endOffset.toPx()
        )
    }

    fun showErrorSnackBar(string: String) {
        view?.let {
            // The assignment stores null when LibSnackBar returns null, so nothing is shown then.
            snackBar = LibSnackBar.snackBarError(it, string)?.apply {
                show()
            }
        } ?: throw IllegalStateException()
    }

    data class Config(
        var handleBackPress: Boolean = true,
        var updateAppBar: Boolean = true
    )
}

package ae.lanlerex.news.fragment

import ae.lanlerex.news.R
import ae.lanlerex.news.arch.livedata.LiveDataObserveProtocol
import ae.lanlerex.shared.utils.toPx
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Base of the news screens: inflates [layoutId] in the news theme, tells whether it is resumed and,
 * when [Config.handleBackPress] is set, pops the navigation back stack on back press, passing the
 * press on to the activity only when nothing is left to pop.
 */
abstract class BaseFragment : Fragment(), LiveDataObserveProtocol {

    /** Read in onCreate, so subclasses set it in their initializer. */
    protected var config = Config()

    @get:LayoutRes
    abstract val layoutId: Int

    private val resumedMutable = MutableLiveData(false)

    val resumed: LiveData<Boolean>
        get() = resumedMutable

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!NavHostFragment.findNavController(this@BaseFragment).popBackStack()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (config.handleBackPress) {
            requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.TwNewsTheme))
            .inflate(layoutId, container, false)

    @CallSuper
    override fun onResume() {
        super.onResume()
        resumedMutable.value = true
    }

    @CallSuper
    override fun onPause() {
        resumedMutable.value = false
        super.onPause()
    }

    /** Offsets in dp of the refresh spinner. */
    protected fun setupSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout, startOffset: Int = 0, endOffset: Int = 48) {
        swipeRefreshLayout.setProgressViewOffset(true, startOffset.toPx(), endOffset.toPx())
    }

    /**
     * [handleBackPress]: back pops the navigation stack; [allFeed]: the screen shows the whole feed;
     * [isSearchable]: the screen takes the explore search.
     */
    data class Config(
        val handleBackPress: Boolean = false,
        val allFeed: Boolean = true,
        val isSearchable: Boolean = true
    )
}

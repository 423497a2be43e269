/*
 * Base for the fragments shown inside the explore screen. While resumed, each one relays the
 * shared explore container's search text into its own search LiveData and the container's
 * action-button clicks into its own actionButtonClick event, and it pushes its configured icon to
 * the container. Observers are attached in onResume and removed in onPause, so a paused fragment
 * gets neither search text nor clicks. Setting exploreConfig changes the icon at once only when
 * resumed; otherwise onResume applies it later.
 */
package ae.lanlerex.news.fragment.explore

import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.di.ExploreContainer
import ae.lanlerex.news.di.ExploreIcon
import ae.lanlerex.news.fragment.BaseFragment
import ae.lanlerex.shared.arch.LiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

abstract class BaseExploreFragment : BaseFragment() {

    private val _search = MutableLiveData<String?>()
    val search: LiveData<String?> = _search
    val actionButtonClick = LiveEvent<Unit>()

    /**
     * These observers are kept as fields so that onPause removes the same instances that onResume
     * registered.
     */
    private var searchObserver: Observer<String?> = Observer { _search.value = it }
    private val actionButtonObserver: Observer<Unit> = Observer { actionButtonClick.call() }

    var exploreConfig: ExploreConfig = ExploreConfig(null)
        set(value) {
            field = value
            updateIcon()
        }

    private fun updateIcon() {
        if (isResumed) {
            (AppContainer.requireLibContainer().exploreContainer.require() as ExploreContainer).actionIcon.value = exploreConfig.icon
        }
    }

    override fun onPause() {
        (AppContainer.requireLibContainer().exploreContainer.require() as ExploreContainer).search.removeObserver(
            searchObserver
        )
        (AppContainer.requireLibContainer().exploreContainer.require() as ExploreContainer).actionButtonClick.removeObserver(
            actionButtonObserver
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (AppContainer.requireLibContainer().exploreContainer.require() as ExploreContainer).search.observe(
            viewLifecycleOwner,
            searchObserver
        )
        (AppContainer.requireLibContainer().exploreContainer.require() as ExploreContainer).actionButtonClick.observe(
            viewLifecycleOwner,
            actionButtonObserver
        )
        updateIcon()
    }

    data class ExploreConfig(
        val icon: ExploreIcon?
    )
}

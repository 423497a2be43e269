package ae.lanlerex.news.di

import ae.lanlerex.shared.arch.LiveEvent
import ae.lanlerex.shared.di.DIContainer

import androidx.lifecycle.MutableLiveData

/**
 * DI container for explore screen.
 */
class ExploreContainer : DIContainer() {
    /** Current icon for action button, or null for no icon*/
    val actionIcon = MutableLiveData<ExploreIcon?>()
    /** The action button click event */
    val actionButtonClick = LiveEvent<Unit>()
    /** The search query */
    val search = MutableLiveData<String?>()
}

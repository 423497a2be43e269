/*
 * Exposes a replaceable Pager through fixed data, state and stateChange LiveData objects, so
 * observers subscribe once while the underlying pager changes. Assigning src detaches the old
 * pager's sources and attaches the new pager's. With no pager, state becomes Idle with null
 * emptiness and more available. Paging calls go to src.
 */
package ae.lanlerex.shared.utils.paging

import ae.lanlerex.shared.arch.LiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class PagerProxy(pager: Pager? = null) : Pager {

    /**
     * Republishes each list from the current pager, so observers of data don't need to resubscribe
     * when src changes.
     */
    internal val dataMediator = PagerLiveData()
    internal val stateMediator = MediatorLiveData<PagerState>()
    private val stateChangeMediator = MediatorLiveData<PagerStateChangeEvent>()
    internal val stateChangeEvent = LiveEvent<PagerStateChangeEvent>()

    var src: Pager? = null
        set(pager) {
            // This runs while field still holds the previous pager, so the old sources are removed
            // before the new ones are attached.
            onPagerChanged(field, pager)
            field = pager
        }

    init {
        // Keeps stateChangeMediator active so it stays subscribed to the current pager's source.
        stateChangeMediator.observeForever(Observer<PagerStateChangeEvent> { })
        this.src = pager
    }

    private fun onPagerChanged(oldPager: Pager?, newPager: Pager?) {
        oldPager?.let {
            dataMediator.removeSource(it.data)
            stateMediator.removeSource(it.state)
            stateChangeMediator.removeSource(it.stateChange)
        }
        if (newPager != null) {
            dataMediator.addSource(newPager.data,
                    object : Observer<List<*>?> {

                        override fun onChanged(list: List<*>?) {
                            dataMediator.value = list
                        }
                    })
            // Events are passed on through stateChangeEvent, and the mediator only relays them
            // because the forever observer in init keeps it active.
            stateChangeMediator.addSource(newPager.stateChange,
                    object : Observer<PagerStateChangeEvent> {

                        override fun onChanged(event: PagerStateChangeEvent) {
                            stateChangeEvent.value = event
                        }
                    })
            stateMediator.addSource(newPager.state,
                    object : Observer<PagerState> {

                        override fun onChanged(state: PagerState) {
                            // PagerState cases are data classes, so an equal repeated state, such
                            // as Loading(false, true) twice, is dropped instead of notifying
                            // observers again.
                            if (stateMediator.value != state) {
                                stateMediator.value = state
                            }
                        }
                    })
        } else {
            stateMediator.value = PagerState.Idle(null, true)
        }
    }

    override val data: PagerLiveData
        get() = dataMediator

    override val state: LiveData<PagerState>
        get() = stateMediator

    override val stateChange: LiveData<PagerStateChangeEvent>
        get() = stateChangeEvent

    override fun loadNextPage() {
        // Throws IllegalStateException when no pager is set, and refresh, reload and retry use the
        // same check.
        checkNotNull(src) {
            "pager isn't initialized"
        }.loadNextPage()
    }

    override fun refresh() {
        checkNotNull(src) {
            "pager isn't initialized"
        }.refresh()
    }

    override fun reload() {
        checkNotNull(src) {
            "pager isn't initialized"
        }.reload()
    }

    override fun retry() {
        checkNotNull(src) {
            "pager isn't initialized"
        }.retry()
    }
}

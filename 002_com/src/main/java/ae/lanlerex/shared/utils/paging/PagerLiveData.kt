/*
 * A shared list holder that data sources fill and PagerImpl merges from.
 */
package ae.lanlerex.shared.utils.paging

import androidx.lifecycle.MediatorLiveData

@Suppress("LeakingThis")
open class PagerLiveData : MediatorLiveData<List<*>>()

/*
 * Holds a page of items, whether more follow, and any load error.
 */
package ae.lanlerex.sport.data.api

data class ItemsPage<T>(var hasNext: Boolean, val list: ArrayList<T>) {
    var throwable: Throwable? = null
}

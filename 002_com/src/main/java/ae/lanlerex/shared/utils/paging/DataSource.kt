/*
 * Supplies the list LiveData that PagerImpl mirrors into its own data.
 */
package ae.lanlerex.shared.utils.paging

interface DataSource {
    val data: PagerLiveData
}

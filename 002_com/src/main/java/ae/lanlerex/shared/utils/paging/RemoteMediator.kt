/*
 * Declares a single suspending load step whose parameter and result are both untyped.
 */
package ae.lanlerex.shared.utils.paging

interface RemoteMediator {

    suspend fun load(params: Any?): Any?
}

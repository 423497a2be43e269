/*
 * Base model whose default parse does nothing and whose default request is null.
 */
package ae.lanlerex.shared.data.network

abstract class ServerModel {
    open fun fromResponse(json: String?) {}
    open fun toRequest(): String? = null
}

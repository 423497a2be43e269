/*
 * HTTP verbs whose constant names are sent as the request method.
 */
package ae.lanlerex.shared.data.network

enum class Method {
    GET, POST, DELETE, PUT
}

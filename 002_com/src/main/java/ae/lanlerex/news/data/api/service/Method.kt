/*
 * HTTP verbs; getConnection sends each constant's name as the request method.
 */
package ae.lanlerex.news.data.api.service

enum class Method {
    GET, POST, DELETE
}

/*
 * Lists two kinds of source, TOPIC and MEDIA, with no logic of its own.
 */
package ae.lanlerex.news.fragment.favorites

enum class Source {
    TOPIC, MEDIA
}

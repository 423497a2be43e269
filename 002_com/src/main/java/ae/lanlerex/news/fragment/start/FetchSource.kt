/*
 * Two-valued enum separating topic from media as a source kind.
 */
package ae.lanlerex.news.fragment.start

enum class FetchSource {
    TOPIC,
    MEDIA
}

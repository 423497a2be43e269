/*
 * Three view kinds, one constant each, for recommended content.
 */
package ae.lanlerex.news.fragment.recommended

enum class RecommendedViewType {
    TYPE,
    MEDIA,
    TAG
}

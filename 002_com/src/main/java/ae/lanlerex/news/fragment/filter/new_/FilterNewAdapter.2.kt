package ae.lanlerex.news.fragment.filter.new_

/**
 * Values follow the declaration order of FilterNewType, so each equals its ordinal.
 */
private const val TYPE_TYPE = 0
private const val TYPE_MEDIA = 1
private const val TYPE_TAG = 2
private const val TYPE_TYPE_OPTION = 3

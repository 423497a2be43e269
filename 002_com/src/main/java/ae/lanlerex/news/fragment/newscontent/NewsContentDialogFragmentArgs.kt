/*
 * Carries the required newsId argument through a Bundle under the key "newsId". toBundle writes it
 * and fromBundle reads it back.
 */
package ae.lanlerex.news.fragment.newscontent

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewsContentDialogFragmentArgs(
    val newsId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("newsId", this.newsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsContentDialogFragmentArgs {
            // The class loader is set on the bundle before any values are read from it.
            bundle.classLoader = NewsContentDialogFragmentArgs::class.java.classLoader
            val __newsId : String?
            if (bundle.containsKey("newsId")) {
                __newsId = bundle.getString("newsId")
                if (__newsId == null) {
                    throw IllegalArgumentException("Argument \"newsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue")
            }
            return NewsContentDialogFragmentArgs(__newsId)
        }
    }
}

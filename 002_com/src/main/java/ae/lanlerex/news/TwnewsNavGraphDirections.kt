/*
 * Builds navigation requests for three global actions. Each companion factory returns a
 * NavDirections whose action id selects the destination. The channel and news-content directions
 * also carry one string argument in a Bundle, while the tags direction carries none.
 */
package ae.lanlerex.news

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class TwnewsNavGraphDirections private constructor() {
  private data class GoToChannel(
    val channelId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.goToChannel

    /**
     * A new Bundle is built on each call under the key "channelId", so the target destination must
     * read the argument under that exact key.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("channelId", this.channelId)
      return result
    }
  }

  private data class GoToNewsContent(
    val newsId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.goToNewsContent

    /**
     * The argument is stored under the key "newsId"; a different key on the receiving side would
     * leave the argument unread.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("newsId", this.newsId)
      return result
    }
  }

  companion object {
    fun goToChannel(channelId: String): NavDirections = GoToChannel(channelId)

    fun goToNewsContent(newsId: String): NavDirections = GoToNewsContent(newsId)

    fun goToTagsFragment(): NavDirections = ActionOnlyNavDirections(R.id.goToTagsFragment)
  }
}

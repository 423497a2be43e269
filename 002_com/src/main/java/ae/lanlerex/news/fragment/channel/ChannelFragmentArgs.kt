/*
 * Carries the required channelId in a Bundle under the key "channelId". toBundle and fromBundle
 * reverse each other. fromBundle throws IllegalArgumentException when the key is missing or null.
 */
package ae.lanlerex.news.fragment.channel

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelFragmentArgs(
    val channelId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelId", this.channelId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelFragmentArgs {
            bundle.classLoader = ChannelFragmentArgs::class.java.classLoader
            val channelId = requireNotNull(bundle.getString("channelId")) {
                "Required argument \"channelId\" is missing or null"
            }
            return ChannelFragmentArgs(channelId)
        }
    }
}

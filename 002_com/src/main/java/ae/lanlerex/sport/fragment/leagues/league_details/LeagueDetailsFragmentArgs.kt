/*
 * Carries the league id that the league details screen needs, reading it from a navigation Bundle
 * and writing it back under the key leagueId.
 */
package ae.lanlerex.sport.fragment.leagues.league_details

import android.os.Bundle
import androidx.navigation.NavArgs

data class LeagueDetailsFragmentArgs(
    val leagueId: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeagueDetailsFragmentArgs {
            bundle.classLoader = LeagueDetailsFragmentArgs::class.java.classLoader
            val __leagueId : Int
            if (bundle.containsKey("leagueId")) {
                __leagueId = bundle.getInt("leagueId")
            } else {
                // There is no default, so a Bundle without the key fails at once instead of getInt
                // quietly giving 0.
                throw IllegalArgumentException("Required argument \"leagueId\" is missing and does not have an android:defaultValue")
            }
            return LeagueDetailsFragmentArgs(__leagueId)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("leagueId", this.leagueId)
        return __result
    }
}

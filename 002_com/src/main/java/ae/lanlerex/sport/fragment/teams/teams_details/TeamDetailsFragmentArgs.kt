/*
 * Reads the team details screen's required team id out of a navigation Bundle.
 */
package ae.lanlerex.sport.fragment.teams.teams_details

import android.os.Bundle
import androidx.navigation.NavArgs

data class TeamDetailsFragmentArgs(
    val teamId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamDetailsFragmentArgs {
            bundle.setClassLoader(TeamDetailsFragmentArgs::class.java.classLoader)
            val __teamId : Int
            // There is no default: a bundle without teamId fails with IllegalArgumentException
            // instead of yielding a zero id.
            if (bundle.containsKey("teamId")) {
                __teamId = bundle.getInt("teamId")
            } else {
                throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
            }
            return TeamDetailsFragmentArgs(__teamId)
        }
    }
}

package ae.lanlerex.sport.fragment.matches

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MatchesCriteria(
    val entityType: EntityType,
    val entityId: Int,
    val source: Array<Source>
) : Parcelable {

    /**
     * Together with entityId, selects whose matches are requested.
     */
    enum class EntityType { PLAYER, TEAM, LEAGUE, ROUND }

    /**
     * A criteria may request several sources at once.
     */
    enum class Source {
        STANDARD,
        PAST
    }
}

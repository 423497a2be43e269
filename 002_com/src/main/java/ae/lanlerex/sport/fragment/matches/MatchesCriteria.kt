/*
 * Carries the entity to load matches for (type and id) and the match sources to use, and can
 * travel in a Parcel. Fields are written as entity type ordinal, id, then an array of source
 * ordinals.
 */
package ae.lanlerex.sport.fragment.matches

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MatchesCriteria(
    val entityType: EntityType,
    val entityId: Int,
    val source: Array<Source>
) : Parcelable {

    enum class EntityType { PLAYER, TEAM, LEAGUE, ROUND }

    enum class Source {
        STANDARD,
        PAST
    }

    // The build runs no Parcelize compiler plugin, so these members do the work @Parcelize would.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Ordinals tie the parcel to enum declaration order, so PAST is written as 1 and would
        // read back differently if the constants were reordered.
        dest.writeInt(entityType.ordinal)
        dest.writeInt(entityId)
        dest.writeIntArray(source.map { it.ordinal }.toIntArray())
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MatchesCriteria> {
        /**
         * Reads the fields in the order writeToParcel wrote them; any other order would shift
         * every value.
         */
        override fun createFromParcel(source: Parcel) = MatchesCriteria(
            EntityType.values()[source.readInt()],
            source.readInt(),
            source.createIntArray()!!.map { Source.values()[it] }.toTypedArray()
        )

        override fun newArray(size: Int) = arrayOfNulls<MatchesCriteria>(size)
    }
}

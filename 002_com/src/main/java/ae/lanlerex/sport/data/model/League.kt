/*
 * Holds a league and its rounds in a form that can be passed between Android components through a
 * Parcel. Each class writes its fields in one fixed order, and its Parcel constructor reads them
 * back in that same order. The CREATOR objects let the framework rebuild single instances and
 * arrays. Both classes compare and hash by every field, so a league read back from a parcel equals
 * the one that was written.
 */
package ae.lanlerex.sport.data.model

import android.os.Parcel
import android.os.Parcelable

class League(
        val id: Int,
        val title: String,
        val leagueType: LeagueType,
        val rounds: List<FootballRound>?,
        val logo: String,
        val subscribers: Int,
        val hasStandings: Boolean) : Parcelable
{
    class FootballRound(val id: Int, val leagueRound: String, val genericRound: String?, val order: Int?) : Parcelable{
        /**
         * Reads in the order writeToParcel writes: id, leagueRound, genericRound, then order as a
         * boxed value so a null order survives the round trip. The !! throws if leagueRound comes
         * back null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?) {
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FootballRound) return false

            if (id != other.id) return false
            if (leagueRound != other.leagueRound) return false
            if (genericRound != other.genericRound) return false
            if (order != other.order) return false

            return true
        }

        override fun hashCode(): Int {
            // Mixes the same four fields that equals compares, so equal rounds always hash alike.
            // A null genericRound or order adds 0, so a null order and an order of 0 hash the same
            // while still being unequal.
            var result = leagueRound.hashCode()
            result = 31 * result + id
            result = 31 * result + (genericRound?.hashCode() ?: 0)
            result = 31 * result + (order ?: 0)
            return result
        }

        override fun toString(): String {
            return "FootballRound(id=$id, leagueRound=$leagueRound, genericRound=$genericRound, order=$order)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(leagueRound)
            parcel.writeString(genericRound)
            parcel.writeValue(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Because the companion is named CREATOR, Kotlin exposes it as a static CREATOR field on
         * the class, which is where the Parcelable framework looks for it.
         */
        companion object CREATOR : Parcelable.Creator<FootballRound> {
            override fun createFromParcel(parcel: Parcel): FootballRound {
                return FootballRound(parcel)
            }

            override fun newArray(size: Int): Array<FootballRound?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Fields are read in exactly the order writeToParcel writes them. leagueType arrives as an
    // ordinal and is indexed into values(), so reordering LeagueType constants changes what
    // existing parcels decode to, and a bad ordinal throws. hasStandings is true only for 1.
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        LeagueType.values()[source.readInt()],
        source.createTypedArrayList(FootballRound.CREATOR),
        source.readString()!!,
        source.readInt(),
        1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeInt(leagueType.ordinal)
        // A null rounds list is written as a marker that createTypedArrayList reads back as null,
        // so null and empty stay distinct.
        writeTypedList(rounds)
        writeString(logo)
        writeInt(subscribers)
        writeInt((if (hasStandings) 1 else 0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is League) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (leagueType != other.leagueType) return false
        // List equality checks size and then FootballRound.equals on each element in order, so the
        // same rounds in a different order make the leagues unequal.
        if (rounds != other.rounds) return false
        if (logo != other.logo) return false
        if (subscribers != other.subscribers) return false
        if (hasStandings != other.hasStandings) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + id
        result = 31 * result + leagueType.hashCode()
        result = 31 * result + (rounds?.hashCode() ?: 0)
        result = 31 * result + logo.hashCode()
        result = 31 * result + subscribers
        result = 31 * result + hasStandings.hashCode()
        return result
    }

    override fun toString(): String {
        return "League(id=$id, title=$title, leagueType=$leagueType, rounds=$rounds, logo=$logo, subscribers=$subscribers, hasStandings=$hasStandings)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<League> = object : Parcelable.Creator<League> {
            override fun createFromParcel(source: Parcel): League = League(source)
            override fun newArray(size: Int): Array<League?> = arrayOfNulls(size)
        }
    }
}

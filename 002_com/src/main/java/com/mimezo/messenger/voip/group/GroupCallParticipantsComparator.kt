/*
 * Supplies the display order for sortedInCallParticipants; the comparator defers to a companion
 * function that can also be called without an instance.
 */
package com.mimezo.messenger.voip.group

import com.mimezo.net.schema.GroupCallParticipant

class GroupCallParticipantsComparator : Comparator<GroupCallParticipant> {
    override fun compare(o1: GroupCallParticipant, o2: GroupCallParticipant): Int {
        return compareGroupCallParticipants(o1, o2)
    }

    companion object {
        // Unmuted participants come first; muted ones are ordered by raise-hand rating,
        // then by last activity and finally by date, newest first.
        fun compareGroupCallParticipants(o1: GroupCallParticipant, o2: GroupCallParticipant): Int {
            // Muted by the server or by the local user both count as muted. Two unmuted
            // participants compare equal, and the stable sortedWith keeps their existing order.
            val m1 = if (o1.muted || o1.mutedByYou) 1 else 0
            val m2 = if (o2.muted || o2.mutedByYou) 1 else 0
            if (m1 == 0 && m2 == 0) {
                return 0
            } else if (m1 == 0) {
                return -1
            } else if (m2 == 0) {
                return 1
            }

            val rh1 = o1.raiseHandRating
            val rh2 = o2.raiseHandRating
            // A lower rating sorts first, so ratings 3 and 7 put the 3 first. A participant with a
            // rating goes before one without.
            if (rh1 != null && rh2 != null) {
                return rh1.compareTo(rh2)
            } else if (rh1 != null) {
                return -1
            } else if (rh2 != null) {
                return 1
            }

            val ad1 = o1.activeDate
            val ad2 = o2.activeDate
            // The larger activeDate comes first, and a participant with a date goes before one
            // without.
            if (ad1 != null && ad2 != null) {
                return ad2.compareTo(ad1)
            } else if (o1.activeDate != null) {
                return -1
            } else if (o2.activeDate != null) {
                return 1
            }

            return o2.date.compareTo(o1.date)
        }
    }
}

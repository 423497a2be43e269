/*
 * Orders group-call participants for sorting. Anyone not muted comes before anyone muted, and two
 * unmuted participants compare as equal. Two muted participants are ordered by raise-hand rating
 * ascending, then by newest active date, then by newest date. At each step a present value beats a
 * missing one.
 */
package com.mimezo.homecountry;

import com.mimezo.schema.GroupCallParticipant;

public abstract class GroupCallParticipantComparator {
    public static int compare(GroupCallParticipant participant, GroupCallParticipant participant2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participant, "o1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participant2, "o2");
        boolean secondMuted = true;
        // Either flag counts: muted by the participant or muted by you.
        boolean firstMuted = participant.muted || participant.mutedByYou;
        if (!participant2.muted && !participant2.mutedByYou) {
            secondMuted = false;
        }
        if (firstMuted || secondMuted) {
            if (firstMuted) {
                if (secondMuted) {
                    Long rating = participant.raiseHandRating;
                    Long otherRating = participant2.raiseHandRating;
                    if (rating != null && otherRating != null) {
                        return kotlin.jvm.internal.Intrinsics.compare(rating, otherRating);
                    }
                    if (rating != null) {
                        return -1;
                    }
                    if (otherRating == null) {
                        Integer activeDate = participant.activeDate;
                        Integer otherActiveDate = participant2.activeDate;
                        if (activeDate != null && otherActiveDate != null) {
                            // The arguments are swapped so later dates sort first: activeDate 200
                            // against 100 gives compare(100, 200) = -1.
                            return kotlin.jvm.internal.Intrinsics.compare(otherActiveDate, activeDate);
                        }
                        if (activeDate != null) {
                            return -1;
                        }
                        if (otherActiveDate == null) {
                            return kotlin.jvm.internal.Intrinsics.compare(participant2.date, participant.date);
                        }
                    }
                }
                // Reached when the first is muted and the second is not, or when the second has a
                // rating or active date that the first lacks.
                return 1;
            }
            return -1;
        }
        // Neither is muted, so a stable sort keeps their incoming order.
        return 0;
    }
}

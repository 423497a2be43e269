/*
 * Models one football match event, with nested team, match and player records and an EventType
 * enum. EventType.fromString turns a raw event string and detail string into an enum value.
 * isDividerType tests the stored eventTypeEnum against a fixed set of kick-off, half-time,
 * extra-time and end-of-match values.
 */
package ae.lanlerex.sport.data.model

data class FootballMatchEvent(
    private val id: Int,
    val team: Team?,
    private val match: Match?,
    val player: Player?,
    val assist: Player?,
    private val detail: String?,
    private val eventType: String,
    private val comments: String?,
    val playerName: String?,
    val assistName: String?,
    val elapsed: String?,
    val elapsedPlus: String?,
    val eventTypeEnum: EventType
) {

    data class Team(
        private val id: Int,
        private val title: String?,
        val logo: String?,
        private val subscribers: Int
    )

    data class Match(
        private val id: Int,
        private val shortStatus: String?
    )

    data class Player(
        private val id: Int,
        private val firstName: String?,
        private val lastName: String?,
        val name: String?,
        val photo: String?,
        val position: String?
    )

    /**
     * NONE is what fromString returns for any event or detail it does not recognize.
     */
    enum class EventType {
        NORMAL_GOAL,
        OWN_GOAL,
        PENALTY,
        MISSED_PENALTY,
        YELLOW_CARD,
        SECOND_YELLOW_CARD,
        RED_CARD,
        SUBSTITUTION,
        KICK_OFF,
        HALF_TIME,
        EXTRA_TIME,
        EXTRA_TIME_HALF_TIME,
        END_OF_EXTRA_TIME,
        END_OF_MATCH,
        PENALTIES,
        NONE;

        companion object {
            /**
             * Matching is exact and case-sensitive: "Card" and "Goal" are capitalized while the
             * other events are snake_case, so ("card", "Red Card") gives NONE. Only Card and Goal
             * read detail; every other event ignores it.
             */
            fun fromString(event: String, detail: String): EventType {
                return when (event) {
                    "end_of_extra_time" -> END_OF_EXTRA_TIME
                    "half_time" -> HALF_TIME
                    "kick_off" -> KICK_OFF
                    "Card" -> {
                        // Any other card detail, such as "Blue Card", falls back to NONE rather
                        // than to a general card value.
                        when (detail) {
                            "Red Card" -> RED_CARD
                            "Second Yellow Card" -> SECOND_YELLOW_CARD
                            "Yellow Card" -> YELLOW_CARD
                            else -> NONE
                        }
                    }

                    "Goal" -> {
                        // For example, ("Goal", "Own Goal") gives OWN_GOAL, and ("Goal", "Missed
                        // Penalty") gives MISSED_PENALTY even though no goal was scored.
                        when (detail) {
                            "Missed Penalty" -> MISSED_PENALTY
                            "Penalty" -> PENALTY
                            "Normal Goal" -> NORMAL_GOAL
                            "Own Goal" -> OWN_GOAL
                            else -> NONE
                        }
                    }

                    "subst" -> SUBSTITUTION
                    "extra_time_half_time" -> EXTRA_TIME_HALF_TIME
                    "extra_time" -> EXTRA_TIME
                    "end_of_match" -> END_OF_MATCH
                    "penalties" -> PENALTIES
                    else -> NONE
                }
            }
        }
    }

    /**
     * Returns true for exactly six values. PENALTIES, NONE and every goal, card and substitution
     * value return false.
     */
    fun isDividerType() : Boolean{
        return eventTypeEnum == EventType.KICK_OFF || eventTypeEnum == EventType.HALF_TIME || eventTypeEnum == EventType.EXTRA_TIME || eventTypeEnum == EventType.EXTRA_TIME_HALF_TIME || eventTypeEnum == EventType.END_OF_EXTRA_TIME || eventTypeEnum == EventType.END_OF_MATCH
    }

}

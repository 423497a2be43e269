package ae.lanlerex.sport.data.model

/**
 * Null unless both penalty scores are present, so callers can omit the penalty line.
 */
fun Match.scorePenaltyToString() : String? {
    return if ((this.homeScorePenalty != null) && (this.awayScorePenalty != null))
        this.homeScorePenalty + " : " + this.awayScorePenalty
    else
        null
}

/**
 * Scores 2 and 1 give "2 : 1". If either is missing, the result is "- : -".
 */
fun Match.scoreToString() : String {
    return if ((this.homeScore != null) && (this.awayScore != null))
        this.homeScore + " : " + this.awayScore
    else
        "- : -"
}

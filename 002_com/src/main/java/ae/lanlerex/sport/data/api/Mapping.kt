/*
 * Converts org.json objects from an API response into the app's model types, using extension
 * functions on JSONObject. Each function reads its fields eagerly, so a required key that is
 * missing or has the wrong type makes getInt, getString, getJSONObject or getJSONArray throw
 * JSONException, and no partial model is returned. Nested arrays and sub-objects are parsed by
 * local lambdas inside each function. toMatch also takes an ApiDateConverter, which turns the
 * single planned_date string into date and time values.
 */
package ae.lanlerex.sport.data.api

import ae.lanlerex.sport.data.model.FootballMatchEvent
import ae.lanlerex.sport.data.model.FootballPlayer
import ae.lanlerex.sport.data.model.FootballTeam
import ae.lanlerex.sport.data.model.League
import ae.lanlerex.sport.data.model.LeagueType
import ae.lanlerex.sport.data.model.Match
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun JSONObject.toTeam(): FootballTeam {
    // Keeps only the id of each league entry and ignores any other fields on it; an empty array
    // gives an empty list.
    val parseLeagues = { jObj: JSONArray ->
        val retLeagues = arrayListOf<FootballTeam.League>()
        for (i in 0 until jObj.length()) {
            val jsonObject = jObj.getJSONObject(i)
            retLeagues.add(FootballTeam.League(
                id = jsonObject.getInt("id")
            ))
        }
        retLeagues
    }

    val id = getInt("id")
    val title = getString("title")
    val logo = getString("logo")
    // leagues must be present as an array, so an absent key or a JSON null throws instead of
    // giving an empty list.
    val leagues = parseLeagues(getJSONArray("leagues"))
    val subscribers = getInt("subscribers")
    return FootballTeam(id, title, logo, leagues, subscribers)
}

fun JSONObject.toPlayer(): FootballPlayer {
    val id = getInt("id")
    val firstName = getString("first_name")
    val lastName = getString("last_name")
    val name = getString("name")
    val photo = getString("photo")
    val position = getString("position")
    // Unlike the other fields, subscribers is optional here: optInt gives 0 when the key is absent
    // or not a number, so a player without it still parses.
    val subscribers = optInt("subscribers")
    return FootballPlayer(id, firstName, lastName, name, photo, position, subscribers)
}

@Throws(JSONException::class)
fun JSONObject.toMatchEvent(): FootballMatchEvent {
    // Each nested parser returns null for a null input, so an optional sub-object becomes a null
    // model field. Once the object is present, its id is required, and for a team so is
    // subscribers.
    val parseTeam = { team: JSONObject? ->
        if (team != null) {
            FootballMatchEvent.Team(
                id = team.getInt("id"),
                title = team.getStringOrNull("title"),
                logo = team.getStringOrNull("logo"),
                subscribers = team.getInt("subscribers")
            )
        } else null
    }

    val parseMatch = { matchObj: JSONObject? ->
        if (matchObj != null) {
            FootballMatchEvent.Match(
                id = matchObj.getInt("id"),
                shortStatus = matchObj.getStringOrNull("short_status")
            )
        } else null
    }

    val parsePlayer = { player: JSONObject? ->
        if (player != null) {
            FootballMatchEvent.Player(
                id = player.getInt("id"),
                firstName = player.getStringOrNull("first_name"),
                lastName = player.getStringOrNull("last_name"),
                name = player.getStringOrNull("name"),
                photo = player.getStringOrNull("photo"),
                position = player.getStringOrNull("position")
            )
        } else null
    }
    // isNull is true both for an absent key and for an explicit JSON null, so either case skips
    // getJSONObject, which would otherwise throw.
    val objTeam = if (!this.isNull("team")) {
        getJSONObject("team")
    } else null
    val objMatch = if (!this.isNull("match")) {
        this.getJSONObject("match")
    } else null
    val objPlayer = if (!this.isNull("player")) {
        this.getJSONObject("player")
    } else null
    // The assist goes through the same player lambda, so it has the same fields and null handling
    // as player.
    val objAssist = if (!this.isNull("assist")) {
        this.getJSONObject("assist")
    } else null

    // event_type is read with getString and must be present; a missing or null detail is passed
    // to EventType.fromString as an empty string.
    return FootballMatchEvent(
        id = getInt("id"),
        team = parseTeam(objTeam),
        match = parseMatch(objMatch),
        player = parsePlayer(objPlayer),
        assist = parsePlayer(objAssist),
        detail = getStringOrNull("detail"),
        eventType = this.getString("event_type"),
        comments = this.getStringOrNull("comments"),
        playerName = this.getStringOrNull("player_name"),
        assistName = this.getStringOrNull("assist_name"),
        elapsed = this.getStringOrNull("elapsed"),
        elapsedPlus = this.getStringOrNull("elapsed_plus"),
        eventTypeEnum = FootballMatchEvent.EventType.fromString(
            this.getString("event_type"), this.getStringOrNull("detail") ?: ""
        )
    )
}

fun JSONObject.toLeague(): League {
    // In each round only id and league_round are required; order is read with getIntOrNull, so a
    // round without it is still accepted.
    val parseRounds: (JSONArray) -> List<League.FootballRound> = { array ->
        val rounds = arrayListOf<League.FootballRound>()
        for (i in 0 until array.length()) {
            val r = array.getJSONObject(i)
            rounds.add(
                League.FootballRound(
                    id = r.getInt("id"),
                    leagueRound = r.getString("league_round"),
                    genericRound = r.getStringOrNull("generic_round"),
                    order = r.getIntOrNull("order")
                )
            )
        }
        rounds
    }

    return League(
        id = this.getInt("id"),
        title = this.getString("title"),
        leagueType = LeagueType.fromLeague(this.getString("league_type")),
        rounds = parseRounds(this.getJSONArray("rounds")),
        logo = this.getString("logo"),
        subscribers = this.getInt("subscribers"),
        hasStandings = this.getBoolean("has_standings")
    )
}

fun JSONObject.toMatch(apiDateConverter: ApiDateConverter): Match {
    // planned_date is read once and feeds three fields: date, time and the raw apiDate kept
    // alongside them.
    val plannedDate = this.getString("planned_date")
    return Match(
        id = this.getInt("id"),
        status = Match.Status.fromString(this.getString("short_status")),
        homeTeamId = this.getJSONObject("home_team").getInt("id"),
        homeTeamTitle = this.getString("home_team_name"),
        homeTeamLogo = this.getString("home_team_logo"),
        awayTeamId = this.getJSONObject("away_team").getInt("id"),
        awayTeamTitle = this.getString("away_team_name"),
        awayTeamLogo = this.getString("away_team_logo"),
        homeTeamScore = getIntOrNull("score_home"),
        homeTeamPenaltyScore = getIntOrNull("score_penalty_home"),
        awayTeamScore = getIntOrNull("score_away"),
        awayTeamPenaltyScore = getIntOrNull("score_penalty_away"),
        elapsed = this.getInt("elapsed").toString(),
        date = apiDateConverter.toLocalDateShort(plannedDate)!!,
        time = apiDateConverter.toLocalTime(plannedDate)!!,
        leagueTitle = this.getString("league_name"),
        leagueLogo = this.getString("league_logo"),
        venue = this.getStringOrNull("venue"),
        apiDate = plannedDate
    )
}

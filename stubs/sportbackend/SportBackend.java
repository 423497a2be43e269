// Stands in for the football backend that ae.lanlerex.sport talks to (JSON over HTTPS, the paths
// sport.data.api.Api and UserApiService use). It keeps its data in memory: leagues, teams, players,
// matches in each state with their events, standings, statistics, news and each user's favourites,
// and answers from what the client sends, so favourites added stay added. It listens on localhost
// only, with the local certificate of stubs/localtls; whoever starts it trusts that certificate through
// LocalTls.trustAsDefault().
package sportbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import localtls.LocalTls;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SportBackend {

    /** A test on one JSON object; org.json's exceptions are checked, so java.util.function won't do. */
    private interface Keep {
        boolean test(JSONObject o) throws Exception;
    }

    private final HttpsServer server;

    private final Map<Integer, JSONObject> leagues = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> teams = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> players = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> matches = new LinkedHashMap<>();
    private final Map<Integer, List<JSONObject>> events = new HashMap<>();
    private final Map<Integer, Integer> matchRound = new HashMap<>();
    private final Map<Integer, List<JSONObject>> standings = new HashMap<>();
    private final List<JSONObject> statistics = new ArrayList<>();
    private final Set<String> users = new LinkedHashSet<>();
    private final Map<String, Map<String, Set<Integer>>> favorites = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private volatile boolean failing;

    private SportBackend(HttpsServer server) throws Exception {
        this.server = server;
        seed();
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
        server.start();
    }

    /** Starts the backend on a free localhost port. */
    public static SportBackend start() throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(LocalTls.serverContext()));
        return new SportBackend(server);
    }

    /** The base URL the sport module takes: no trailing slash, the paths start with /api. */
    public String url() {
        return "https://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** While set, every football call answers 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /** Marks an entity as a favourite of the user, as the add call does. */
    public synchronized void addFavorite(String userId, String kind, int id) {
        favoritesOf(userId, kind).add(id);
    }

    public synchronized Set<Integer> favorites(String userId, String kind) {
        return new LinkedHashSet<>(favoritesOf(userId, kind));
    }

    public synchronized boolean hasUser(String userId) {
        return users.contains(userId);
    }

    /** Method and path of every request so far, e.g. "GET /api/football/leagues/1/". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized JSONObject match(int id) throws Exception {
        return matches.get(id);
    }

    private Set<Integer> favoritesOf(String userId, String kind) {
        return favorites.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(kind, k -> new LinkedHashSet<>());
    }

    // ---- data ----

    private void seed() throws Exception {
        league(1, "Premier League", "League", true, new String[][]{{"101", "Regular Season - 1", null, "1"}});
        league(2, "Champions Cup", "Cup", true, new String[][]{{"201", "Group Stage - 1", null, "1"},
                {"202", "Final", "1", "2"}, {"203", "3rd Place Final", "3", "3"}});
        league(3, "Summer Friendlies", "Friendly", false, new String[][]{{"301", "Friendlies 1", null, "1"}});
        team(11, "Red Lions", 1, 2);
        team(12, "Blue Harbour", 1, 2);
        team(13, "Green Valley", 1, 3);
        team(14, "Grey Town", 1, 3);
        player(21, "Adam", "Archer", "Forward", 11);
        player(22, "Bruno", "Berg", "Goalkeeper", 12);
        player(23, "Carl", "Cruz", "Midfielder", 13);
        player(24, "Dan", "Dale", "Defender", 14);
        long now = System.currentTimeMillis();
        long hour = 3600_000L;
        match(31, "1H", 11, 12, 1, 101, 1, 0, null, null, 34, now - hour / 2);
        match(32, "NS", 13, 14, 1, 101, null, null, null, null, 0, now + 50 * hour);
        match(33, "PEN", 11, 13, 2, 202, 2, 2, 4, 3, 120, now - 72 * hour);
        match(34, "PST", 12, 14, 3, 301, null, null, null, null, 0, now - 24 * hour);
        match(35, "FT", 12, 13, 2, 201, 0, 1, null, null, 90, now - 96 * hour);
        event(31, 1, "kick_off", "Kick off", null, null, "0");
        event(31, 2, "Goal", "Normal Goal", 11, 21, "12");
        event(31, 3, "Card", "Yellow Card", 12, 22, "30");
        event(33, 4, "Goal", "Normal Goal", 11, 21, "20");
        event(33, 5, "subst", "Substitution 1", 13, 23, "60");
        event(33, 6, "Goal", "Penalty", 13, 23, "88");
        event(33, 7, "end_of_match", "Match Finished", null, null, "120");
        event(35, 8, "Goal", "Normal Goal", 13, 23, "70");
        standing(1, 11, "Premier League", 1, 9);
        standing(1, 12, "Premier League", 2, 6);
        standing(1, 13, "Premier League", 3, 3);
        standing(1, 14, "Premier League", 4, 0);
        standing(2, 11, "Group A", 1, 4);
        standing(2, 13, "Group A", 2, 1);
        standing(2, 12, "Group B", 1, 3);
        for (JSONObject player : players.values()) {
            stat(player, 2023, 10, 3);
            stat(player, 2024, 12, 2);
        }
        seedDetails();
    }

    private void league(int id, String title, String type, boolean hasStandings, String[][] rounds) throws Exception {
        JSONArray array = new JSONArray();
        for (String[] r : rounds) {
            array.put(new JSONObject().put("id", Integer.parseInt(r[0])).put("league_round", r[1])
                    .put("generic_round", r[2] == null ? JSONObject.NULL : r[2]).put("order", Integer.parseInt(r[3])));
        }
        leagues.put(id, new JSONObject().put("id", id).put("title", title).put("league_type", type).put("rounds", array)
                .put("logo", "").put("subscribers", 1000 * id).put("has_standings", hasStandings));
    }

    private void team(int id, String title, int... leagueIds) throws Exception {
        JSONArray array = new JSONArray();
        for (int l : leagueIds) array.put(new JSONObject().put("id", l));
        teams.put(id, new JSONObject().put("id", id).put("title", title).put("logo", "").put("leagues", array)
                .put("subscribers", 100 * id));
    }

    private void player(int id, String first, String last, String position, int teamId) throws Exception {
        JSONObject team = teams.get(teamId);
        players.put(id, new JSONObject().put("id", id).put("first_name", first).put("last_name", last)
                .put("name", first + " " + last).put("photo", "").put("position", position).put("subscribers", 10 * id)
                .put("teams", new JSONArray().put(new JSONObject().put("id", teamId).put("title", team.getString("title"))
                        .put("logo", "").put("subscribers", team.getInt("subscribers")))));
    }

    private void match(int id, String status, int home, int away, int league, int round, Integer scoreHome,
                       Integer scoreAway, Integer penaltyHome, Integer penaltyAway, int elapsed, long planned) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject l = leagues.get(league);
        matches.put(id, new JSONObject().put("id", id).put("short_status", status)
                .put("home_team", new JSONObject().put("id", home)).put("home_team_name", teams.get(home).getString("title"))
                .put("home_team_logo", "").put("away_team", new JSONObject().put("id", away))
                .put("away_team_name", teams.get(away).getString("title")).put("away_team_logo", "")
                .put("score_home", orNull(scoreHome)).put("score_away", orNull(scoreAway))
                .put("score_penalty_home", orNull(penaltyHome)).put("score_penalty_away", orNull(penaltyAway))
                .put("elapsed", elapsed).put("planned_date", format.format(new Date(planned)))
                .put("league_name", l.getString("title")).put("league_logo", "").put("venue", "Stadium " + id)
                .put("league", league));
        matchRound.put(id, round);
        events.put(id, new ArrayList<>());
    }

    private static String str(JSONObject o, String key) {
        return o.optString(key);
    }

    private static int num(JSONObject o, String key) {
        return o.optInt(key);
    }

    private static Object orNull(Object value) {
        return value == null ? JSONObject.NULL : value;
    }

    private void event(int matchId, int id, String type, String detail, Integer teamId, Integer playerId, String elapsed) throws Exception {
        JSONObject match = matches.get(matchId);
        JSONObject event = new JSONObject().put("id", id).put("event_type", type).put("detail", detail)
                .put("match", new JSONObject().put("id", matchId).put("short_status", match.getString("short_status")))
                .put("comments", JSONObject.NULL).put("elapsed", elapsed).put("elapsed_plus", JSONObject.NULL)
                .put("assist", JSONObject.NULL).put("assist_name", JSONObject.NULL);
        if (teamId != null) {
            JSONObject team = teams.get(teamId);
            event.put("team", new JSONObject().put("id", teamId).put("title", team.getString("title")).put("logo", "")
                    .put("subscribers", team.getInt("subscribers")));
        } else {
            event.put("team", JSONObject.NULL);
        }
        if (playerId != null) {
            JSONObject p = players.get(playerId);
            event.put("player", brief(p)).put("player_name", p.getString("name"));
        } else {
            event.put("player", JSONObject.NULL).put("player_name", JSONObject.NULL);
        }
        events.get(matchId).add(event);
    }

    private static JSONObject brief(JSONObject player) throws Exception {
        return new JSONObject().put("id", player.getInt("id")).put("first_name", player.getString("first_name"))
                .put("last_name", player.getString("last_name")).put("name", player.getString("name"))
                .put("photo", player.getString("photo")).put("position", player.getString("position"));
    }

    private void standing(int league, int teamId, String group, int rank, int points) throws Exception {
        JSONObject team = teams.get(teamId);
        int played = 3;
        int win = points / 3;
        int draw = points % 3;
        standings.computeIfAbsent(league, k -> new ArrayList<>()).add(new JSONObject()
                .put("id", league * 100 + teamId).put("league", league).put("rank", rank).put("group", group)
                .put("team", new JSONObject().put("id", teamId).put("title", team.getString("title")).put("logo", "")
                        .put("subscribers", team.getInt("subscribers")))
                .put("matches_played", played).put("win", win).put("draw", draw).put("lose", played - win - draw)
                .put("goals_for", 2 * win + draw).put("goals_against", played - win).put("goals_diff", 3 * win - played)
                .put("points", points));
    }

    private void stat(JSONObject player, int season, int games, int goals) throws Exception {
        JSONObject s = new JSONObject().put("id", statistics.size() + 1).put("player", brief(player)).put("season", season)
                .put("team", player.getJSONArray("teams").getJSONObject(0).getInt("id"));
        String[] keys = {"GP", "GS", "MINS", "G", "A", "SHT", "SOG", "FC", "FS", "Y", "R", "PKA", "PKG", "TCK", "INT"};
        for (String key : keys) s.put(key, 0);
        s.put("GP", games).put("GS", games).put("MINS", games * 90).put("G", goals).put("SHT", goals * 3).put("SOG", goals * 2);
        statistics.add(s);
    }

    // ---- data the detail screens add: a finished league match with its events, a match that kicks
    //      off within the day, and events a live match gains while it is shown ----

    private void seedDetails() throws Exception {
        long now = System.currentTimeMillis();
        long hour = 3600_000L;
        match(36, "FT", 13, 14, 1, 101, 3, 1, null, null, 90, now - 48 * hour);
        match(37, "NS", 14, 13, 1, 101, null, null, null, null, 0, now + 2 * hour);
        event(36, 9, "Goal", "Normal Goal", 13, 23, "15");
        event(36, 10, "Card", "Red Card", 14, 24, "44");
        event(36, 11, "end_of_match", "Match Finished", null, null, "90");
    }

    /** Records a new event of a match, as the live feed would; the next events call answers it. */
    public synchronized void addEvent(int matchId, String type, String detail, Integer teamId, Integer playerId,
                                      String elapsed) throws Exception {
        int id = 1;
        for (List<JSONObject> list : events.values()) id += list.size();
        event(matchId, 100 + id, type, detail, teamId, playerId, elapsed);
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                requests.add(method + " " + path);
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Token ")) {
                send(exchange, 401, new JSONObject().put("detail", "no token"));
                return;
            }
            Object answer;
            synchronized (this) {
                answer = route(method, path, query, body);
            }
            if (answer instanceof Integer) {
                send(exchange, (Integer) answer, new JSONObject().put("detail", "status " + answer));
            } else if (answer == null) {
                send(exchange, 404, new JSONObject().put("detail", "not found"));
            } else {
                send(exchange, 200, answer);
            }
        } catch (Exception e) {
            send(exchange, 500, JSONObject.quote(String.valueOf(e)));
        }
    }

    private static void send(HttpExchange exchange, int status, Object json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private Object route(String method, String path, Map<String, String> q, String body) throws Exception {
        Matcher m;
        if ((m = match("/api/user-backend/([^/]+)/", path)) != null && method.equals("GET")) {
            return users.contains(m.group(1)) ? new JSONObject().put("backend_id", m.group(1)) : null;
        }
        if (path.equals("/api/user-backend/") && method.equals("POST")) {
            String id = new JSONObject(body).getString("backend_id");
            users.add(id);
            return new JSONObject().put("backend_id", id);
        }
        if (failing) return 500;
        if ((m = match("/api/football/users/([^/]+)/favorites/(leagues|teams|players)/(add|remove)/", path)) != null) {
            if (!method.equals("POST") || !users.contains(m.group(1))) return 403;
            int id = new JSONObject(body).getInt("id");
            if (!store(m.group(2)).containsKey(id)) return 404;
            Set<Integer> set = favoritesOf(m.group(1), m.group(2));
            if (m.group(3).equals("add")) set.add(id); else set.remove(id);
            return new JSONObject().put("id", id);
        }
        if ((m = match("/api/football/users/([^/]+)/favorites/(leagues|teams|players)/", path)) != null) {
            Map<Integer, JSONObject> store = store(m.group(2));
            List<JSONObject> list = new ArrayList<>();
            for (int id : favoritesOf(m.group(1), m.group(2))) list.add(store.get(id));
            return page(list, q, path);
        }
        if ((m = match("/api/football/users/([^/]+)/events/(past/)?", path)) != null) {
            boolean past = m.group(2) != null;
            String user = m.group(1);
            return page(sortedMatches(match -> isFavoriteMatch(user, match) && past == isPast(match)), q, path);
        }
        if ((m = match("/api/football/users/([^/]+)/feed/", path)) != null) {
            return feed(m.group(1), q);
        }
        if ((m = match("/api/football/matches/(\\d+)/", path)) != null) return matches.get(Integer.parseInt(m.group(1)));
        if ((m = match("/api/football/matches/(\\d+)/events/", path)) != null) {
            List<JSONObject> list = events.get(Integer.parseInt(m.group(1)));
            return list == null ? null : page(list, q, path);
        }
        if ((m = match("/api/football/(leagues|teams|players|rounds)/(\\d+)/matches/(past/)?", path)) != null) {
            String kind = m.group(1);
            int id = Integer.parseInt(m.group(2));
            boolean past = m.group(3) != null;
            return page(sortedMatches(match -> involves(kind, id, match) && past == isPast(match)), q, path);
        }
        if ((m = match("/api/football/leagues/(\\d+)/standings/", path)) != null) {
            List<JSONObject> list = standings.get(Integer.parseInt(m.group(1)));
            return page(list == null ? new ArrayList<>() : list, q, path);
        }
        if ((m = match("/api/football/leagues/(\\d+)/teams/", path)) != null) {
            int league = Integer.parseInt(m.group(1));
            return page(filter(teams, team -> inLeague(team, league)), q, path);
        }
        if ((m = match("/api/football/teams/(\\d+)/players/", path)) != null) {
            int team = Integer.parseInt(m.group(1));
            return page(filter(players, player -> playsFor(player, team)), q, path);
        }
        if ((m = match("/api/football/(players|teams)/(\\d+)/statistics/", path)) != null) {
            boolean byPlayer = m.group(1).equals("players");
            int id = Integer.parseInt(m.group(2));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : statistics) {
                if (byPlayer ? s.getJSONObject("player").getInt("id") == id : s.getInt("team") == id) list.add(s);
            }
            return page(list, q, path);
        }
        if ((m = match("/api/football/(leagues|teams|players)/(\\d+)/", path)) != null) {
            return store(m.group(1)).get(Integer.parseInt(m.group(2)));
        }
        if ((m = match("/api/football/(leagues|teams|players)/", path)) != null) {
            String field = m.group(1).equals("players") ? "name" : "title";
            String search = q.get("search");
            List<JSONObject> list = filter(store(m.group(1)), o -> search == null
                    || o.getString(field).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)));
            String ordering = q.get("ordering");
            if (ordering != null && ordering.startsWith("-subscribers")) {
                list.sort(Comparator.comparing((JSONObject o) -> -num(o, "subscribers")).thenComparing(o -> str(o, field)));
            }
            return page(list, q, path);
        }
        return null;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private Map<Integer, JSONObject> store(String kind) {
        switch (kind) {
            case "leagues": return leagues;
            case "teams": return teams;
            default: return players;
        }
    }

    private static List<JSONObject> filter(Map<Integer, JSONObject> store, Keep keep) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : store.values()) if (keep.test(o)) list.add(o);
        return list;
    }

    private List<JSONObject> sortedMatches(Keep keep) throws Exception {
        List<JSONObject> list = filter(matches, keep);
        list.sort(Comparator.comparing(o -> str(o, "planned_date")));
        return list;
    }

    private static boolean isPast(JSONObject match) throws Exception {
        String s = match.getString("short_status");
        return s.equals("FT") || s.equals("AET") || s.equals("PEN");
    }

    private static boolean inLeague(JSONObject team, int league) throws Exception {
        JSONArray array = team.getJSONArray("leagues");
        for (int i = 0; i < array.length(); i++) if (array.getJSONObject(i).getInt("id") == league) return true;
        return false;
    }

    private static boolean playsFor(JSONObject player, int team) throws Exception {
        JSONArray array = player.getJSONArray("teams");
        for (int i = 0; i < array.length(); i++) if (array.getJSONObject(i).getInt("id") == team) return true;
        return false;
    }

    private boolean involves(String kind, int id, JSONObject match) throws Exception {
        int home = match.getJSONObject("home_team").getInt("id");
        int away = match.getJSONObject("away_team").getInt("id");
        switch (kind) {
            case "leagues": return match.getInt("league") == id;
            case "teams": return home == id || away == id;
            case "rounds": return matchRound.get(match.getInt("id")) == id;
            default:
                JSONObject player = players.get(id);
                return player != null && (playsFor(player, home) || playsFor(player, away));
        }
    }

    private boolean isFavoriteMatch(String user, JSONObject match) throws Exception {
        for (int id : favoritesOf(user, "leagues")) if (involves("leagues", id, match)) return true;
        for (int id : favoritesOf(user, "teams")) if (involves("teams", id, match)) return true;
        for (int id : favoritesOf(user, "players")) if (involves("players", id, match)) return true;
        return false;
    }

    private JSONObject feed(String user, Map<String, String> q) throws Exception {
        int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(q.getOrDefault("limit", "20"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject team : teams.values()) {
            if (!favoritesOf(user, "teams").contains(team.getInt("id"))) continue;
            items.add(new JSONObject().put("id", "news-" + team.getInt("id")).put("image", JSONObject.NULL)
                    .put("channel_id", "team-" + team.getInt("id")).put("view_count", team.getInt("subscribers"))
                    .put("channel_image", JSONObject.NULL).put("name", team.getString("title"))
                    .put("title", team.getString("title") + " news").put("date", "2024-05-01T12:00:00Z"));
        }
        List<JSONObject> slice = items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size()));
        return new JSONObject().put("count", items.size())
                .put("next", offset + limit < items.size() ? "offset=" + (offset + limit) : JSONObject.NULL)
                .put("previous", JSONObject.NULL).put("results", new JSONArray(slice));
    }

    /** The paging envelope: page and page_size from the query, 1-based pages. */
    private JSONObject page(List<JSONObject> list, Map<String, String> q, String path) throws Exception {
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int size = Integer.parseInt(q.getOrDefault("page_size", "30"));
        int from = Math.min((page - 1) * size, list.size());
        int to = Math.min(from + size, list.size());
        return new JSONObject().put("count", list.size())
                .put("next", to < list.size() ? url() + path + "?page=" + (page + 1) + "&page_size=" + size : JSONObject.NULL)
                .put("previous", page > 1 ? url() + path + "?page=" + (page - 1) + "&page_size=" + size : JSONObject.NULL)
                .put("results", new JSONArray(list.subList(from, to)));
    }
}

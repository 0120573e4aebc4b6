/*
 * Stand-in for the game service that the game-services SDK (com.calrolin.bdarenaconnector) talks
 * to, which cannot be reached from here: a small server on this machine (127.0.0.1, free ports).
 * - HTTP /<method>.php, body and reply Base64 of JSON: auth_player (the device session), the
 *   account calls login, register, update_profile, sign_out, reset_password, and
 *   load_achievements. Accounts are kept in memory, each with the photo that its register or
 *   update_profile form sent as its avatar, served at /avatars/<auid> (the URL that the player's
 *   avatar_image_thumb names); refusals carry the codes the SDK's screens
 *   know (400 missing parameters, 401 player not found, 402 already registered, 403 nickname in
 *   use, 404 e-mail in use, 405/406 old password missing/wrong, 409 wrong credentials, 411 not
 *   registered yet). /clips/<name> serves the clip ads that ads.tsv names; /images/<file> the
 *   avatars and achievement icons that scores.tsv and achievements.tsv name (PNG files of this
 *   folder; any other name is 404).
 * - the leaderboards TCP server (greeting "welcome to arenaleaderboard\n", JSON request + "\r",
 *   reply Base64 of JSON + "\r"): get_leaderboards, get_score_for_leaderboard.
 * - the adv TCP server (greeting "welcome to arena adv\n", JSON request + "\r", JSON reply + "\r"):
 *   get_ad; no_ad_available when ads.tsv has none of the kind, adv_not_enabled for the application
 *   keys in appsWithoutAds.
 * - the play and chat listeners that the auth reply names; they keep the messages they receive.
 * Leaderboards, scores, achievements and ads come from the data files beside it, read at each
 * request; "{base}" in their URLs stands for this server's URL.
 * The SDK is pointed at it with ArenaConfig.setServiceAddress.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {

    public static final String HOST = "127.0.0.1";

    private final Path dataFolder;
    private HttpServer http;
    private ServerSocket leaderboards;
    private ServerSocket adv;
    private ServerSocket play;
    private ServerSocket chat;
    /** The messages that the play and chat listeners received, one per "\r"-ended line. */
    public final List<String> playMessages = new CopyOnWriteArrayList<>();
    public final List<String> chatMessages = new CopyOnWriteArrayList<>();
    /** The application keys whose ads are off. */
    public final Set<String> appsWithoutAds = ConcurrentHashMap.newKeySet();

    private final Map<Integer, Player> players = new HashMap<>();
    /** Each device's own guest player, and the player whom the device is signed in as. */
    private final Map<String, Integer> guests = new HashMap<>();
    private final Map<String, Integer> signedIn = new HashMap<>();
    /** Access token to the device (udid) that it was given to. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JSONObject> devices = new HashMap<>();
    private int nextAuid = 1001;

    public GameServer(Path dataFolder) {
        this.dataFolder = dataFolder;
    }

    /** The folder of this stand-in, from the project's root. */
    public static GameServer fromProject() {
        return new GameServer(Path.of("stubs", "gameserver"));
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        http.createContext("/", this::answerHttp);
        http.start();
        leaderboards = listen("welcome to arenaleaderboard\n", true);
        adv = listen("welcome to arena adv\n", false);
        play = keep(playMessages);
        chat = keep(chatMessages);
    }

    public void stop() throws IOException {
        http.stop(0);
        for (ServerSocket socket : new ServerSocket[] {leaderboards, adv, play, chat}) {
            socket.close();
        }
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int leaderboardsPort() {
        return leaderboards.getLocalPort();
    }

    public int advPort() {
        return adv.getLocalPort();
    }

    public String baseUrl() {
        return "http://" + HOST + ":" + httpPort() + "/";
    }

    private static class Player {
        int auid;
        String nickname;
        String email;
        String password;
        boolean male = true;
        int dateOfBirth;
        boolean registered;
        /** The photo's bytes as the form sent them, null for none; its version makes each URL new. */
        byte[] avatar;
        int avatarVersion;
    }

    // ---- HTTP

    private void answerHttp(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        int status = 200;
        if (path.startsWith("/clips/")) {
            status = clipExists(path.substring("/clips/".length())) ? 200 : 404;
            reply = new byte[0];
        } else if (path.startsWith("/images/")) {
            Path file = dataFolder.resolve(path.substring(path.lastIndexOf('/') + 1));
            status = path.endsWith(".png") && Files.isRegularFile(file) ? 200 : 404;
            reply = status == 200 ? Files.readAllBytes(file) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else if (path.endsWith(".php")) {
            String method = path.substring(1, path.length() - ".php".length());
            JSONObject answer;
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1).trim();
                JSONObject params = new JSONObject(new String(Base64.getMimeDecoder().decode(body), StandardCharsets.UTF_8));
                answer = call(method, params);
            } catch (JSONException | IllegalArgumentException e) {
                answer = refusal(400, "Missing parameters in request");
            }
            reply = Base64.getEncoder().encode(answer.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/avatars/")) {
            reply = avatar(path.substring("/avatars/".length()));
            status = reply.length > 0 ? 200 : 404;
        } else {
            status = 404;
            reply = new byte[0];
        }
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    synchronized JSONObject call(String method, JSONObject params) throws JSONException {
        if (method.equals("auth_player")) {
            return authPlayer(params);
        }
        String udid = tokens.get(params.optString("access_token", params.optString("accessToken")));
        if (udid == null) {
            return refusal(400, "Missing parameters in request");
        }
        Player player = players.get(signedIn.get(udid));
        switch (method) {
            case "login":
                return login(udid, params);
            case "register":
                return register(udid, player, params);
            case "update_profile":
                return updateProfile(udid, player, params);
            case "sign_out":
                if (!player.registered) {
                    return refusal(411, "Player not registered yet");
                }
                if (guests.get(udid) == player.auid) {
                    // the device's guest became this account: the device gets a new guest
                    newGuest(udid);
                }
                signedIn.put(udid, guests.get(udid));
                return ok().put("player", describe(players.get(guests.get(udid)), udid));
            case "reset_password":
                if (find(params.optString("email"), null) == null) {
                    return refusal(401, "Player not found");
                }
                return ok().put("message", "An e-mail to reset the password has been sent to " + params.optString("email"));
            case "load_achievements":
                return ok().put("achievements", achievements());
            default:
                return refusal(400, "Missing parameters in request");
        }
    }

    /** Opens a device session: a new device gets its own guest player. */
    private JSONObject authPlayer(JSONObject params) throws JSONException {
        String udid = params.optString("udid");
        if (udid.isEmpty() || params.optString("app_key").isEmpty()) {
            return refusal(400, "Missing parameters in request");
        }
        boolean returning = guests.containsKey(udid);
        if (!returning) {
            signedIn.put(udid, newGuest(udid).auid);
        }
        devices.put(udid, new JSONObject()
                .put("device_system_name", unbase64(params.optString("device_system_name")))
                .put("device_system_version", unbase64(params.optString("device_system_version")))
                .put("device_model", unbase64(params.optString("device_model"))));
        String token = UUID.randomUUID().toString();
        tokens.put(token, udid);
        return ok().put("access_token", token)
                .put("returning", returning)
                .put("player", describe(players.get(signedIn.get(udid)), udid))
                .put("play_host", HOST).put("play_port", play.getLocalPort())
                .put("chat_host", HOST).put("chat_port", chat.getLocalPort());
    }

    private JSONObject login(String udid, JSONObject params) throws JSONException {
        if (params.optString("email").isEmpty() || params.optString("password").isEmpty()) {
            return refusal(400, "Missing parameters in request");
        }
        Player player = find(params.optString("email"), params.optString("password"));
        if (player == null) {
            return refusal(409, "No player with given credentials");
        }
        signedIn.put(udid, player.auid);
        return ok().put("player", describe(player, udid));
    }

    /** Registers the device's guest player as an account. */
    private JSONObject register(String udid, Player player, JSONObject params) throws JSONException {
        String email = params.optString("email");
        String nickname = params.optString("nickname");
        if (email.isEmpty() || nickname.isEmpty() || params.optString("password").isEmpty()) {
            return refusal(400, "Missing parameters in request");
        }
        if (player.registered) {
            return refusal(402, "Player already registered");
        }
        if (nicknameTaken(nickname, player)) {
            return refusal(403, "Nickname already in use");
        }
        if (find(email, null) != null) {
            return refusal(404, "Email already in use");
        }
        player.registered = true;
        player.email = email;
        player.nickname = nickname;
        player.password = params.getString("password");
        player.male = params.optBoolean("isMale", true);
        player.dateOfBirth = params.optInt("dateOfBirth");
        keepAvatar(player, params);
        return ok().put("player", describe(player, udid));
    }

    private JSONObject updateProfile(String udid, Player player, JSONObject params) throws JSONException {
        if (!player.registered) {
            return refusal(411, "Player not registered yet");
        }
        String newPassword = params.optString("newPassword");
        if (!newPassword.isEmpty()) {
            if (params.optString("oldPassword").isEmpty()) {
                return refusal(405, "Old password missing");
            }
            if (!params.optString("oldPassword").equals(player.password)) {
                return refusal(406, "Old password wrong");
            }
        }
        String nickname = params.optString("nickname");
        if (!nickname.isEmpty() && nicknameTaken(nickname, player)) {
            return refusal(403, "Nickname already in use");
        }
        if (!newPassword.isEmpty()) {
            player.password = newPassword;
        }
        if (!nickname.isEmpty()) {
            player.nickname = nickname;
        }
        player.male = params.optBoolean("isMale", player.male);
        player.dateOfBirth = params.optInt("dateOfBirth", player.dateOfBirth);
        keepAvatar(player, params);
        return ok().put("player", describe(player, udid));
    }

    /** The photo that a form sent as Base64: an empty one deletes the avatar, none keeps it. */
    private static void keepAvatar(Player player, JSONObject params) {
        if (params.has("image")) {
            byte[] image = Base64.getMimeDecoder().decode(params.optString("image"));
            player.avatar = image.length == 0 ? null : image;
            player.avatarVersion++;
        }
    }

    /** The avatar of the player with this auid, empty when there is none. */
    private synchronized byte[] avatar(String auid) {
        try {
            Player player = players.get(Integer.parseInt(auid));
            return player == null || player.avatar == null ? new byte[0] : player.avatar;
        } catch (NumberFormatException e) {
            return new byte[0];
        }
    }

    /** A new guest player, the device's own. */
    private Player newGuest(String udid) {
        Player player = new Player();
        player.auid = nextAuid++;
        player.nickname = "Player" + player.auid;
        players.put(player.auid, player);
        guests.put(udid, player.auid);
        return player;
    }

    /** The registered player with this e-mail (and password, unless null). */
    private Player find(String email, String password) {
        for (Player player : players.values()) {
            if (player.registered && player.email.equalsIgnoreCase(email) && (password == null || player.password.equals(password))) {
                return player;
            }
        }
        return null;
    }

    private boolean nicknameTaken(String nickname, Player self) {
        for (Player player : players.values()) {
            if (player != self && player.registered && player.nickname.equalsIgnoreCase(nickname)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject describe(Player player, String udid) throws JSONException {
        JSONObject json = new JSONObject(devices.get(udid).toString())
                .put("auid", player.auid)
                .put("nickname", player.nickname)
                .put("is_male", player.male)
                .put("registered", player.registered)
                .put("date_of_birth", player.dateOfBirth)
                .put("age", player.dateOfBirth > 0 ? Calendar.getInstance().get(Calendar.YEAR) - player.dateOfBirth : -1)
                .put("avatar_image_thumb", player.avatar == null ? "" : baseUrl() + "avatars/" + player.auid + "?v=" + player.avatarVersion);
        return json;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("error_code", 0);
    }

    private static JSONObject refusal(int code, String description) {
        try {
            return new JSONObject().put("error_code", code).put("error_description", description);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String unbase64(String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }

    // ---- data files

    /** The data file's rows, split at tabs; blank lines and # comments left out. */
    private List<String[]> rows(String file) {
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(dataFolder.resolve(file), StandardCharsets.UTF_8)) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    rows.add(line.split("\t"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private JSONArray achievements() throws JSONException {
        JSONArray list = new JSONArray();
        // name, description, percentage, image URL
        for (String[] row : rows("achievements.tsv")) {
            list.put(new JSONObject().put("name", row[0]).put("description", row[1])
                    .put("percentage", Double.parseDouble(row[2])).put("image_url", imageUrl(row, 3)));
        }
        return list;
    }

    /** The row's image URL in the given column ("" when none), "{base}" made this server's URL. */
    private String imageUrl(String[] row, int column) {
        return row.length > column ? row[column].replace("{base}", baseUrl()) : "";
    }

    private JSONObject leaderboardCall(JSONObject request) throws JSONException {
        JSONObject params = request.getJSONObject("params");
        if (!tokens.containsKey(params.optString("accessToken"))) {
            return refusal(400, "Missing parameters in request");
        }
        if (request.getString("method").equals("get_leaderboards")) {
            JSONArray list = new JSONArray();
            // id, title
            for (String[] row : rows("leaderboards.tsv")) {
                list.put(new JSONObject().put("id", Integer.parseInt(row[0]))
                        .put("title", Base64.getEncoder().encodeToString(row[1].getBytes(StandardCharsets.UTF_8))));
            }
            return ok().put("leaderboards", list);
        }
        if (request.getString("method").equals("get_score_for_leaderboard")) {
            List<String[]> scores = new ArrayList<>();
            // leaderboard id, nickname, score, image URL
            for (String[] row : rows("scores.tsv")) {
                if (row[0].equals(params.getString("leaderboardId"))) {
                    scores.add(row);
                }
            }
            scores.sort((a, b) -> Integer.parseInt(b[2]) - Integer.parseInt(a[2]));
            int start = Integer.parseInt(params.getString("start"));
            int end = Math.min(scores.size(), start + Integer.parseInt(params.getString("limit")));
            JSONArray list = new JSONArray();
            for (int i = start; i < end; i++) {
                String[] row = scores.get(i);
                list.put(new JSONObject().put("score", Integer.parseInt(row[2]))
                        .put("player", new JSONObject().put("nickname", row[1]).put("image_url", imageUrl(row, 3))));
            }
            return ok().put("scores", list);
        }
        return refusal(400, "Missing parameters in request");
    }

    /** An ad of the asked type (and banner format) from ads.tsv; "{base}" stands for this server's URL. */
    private JSONObject advCall(JSONObject request) throws JSONException {
        JSONObject params = request.getJSONObject("params");
        if (appsWithoutAds.contains(params.optString("app_key"))) {
            return new JSONObject().put("response", "adv_not_enabled");
        }
        // ad type, banner format ("-" for clips), content
        for (String[] row : rows("ads.tsv")) {
            if (row[0].equals(params.optString("ad_type")) && (row[1].equals("-") || row[1].equals(params.optString("banner_format")))) {
                String content = row[2].replace("{base}", baseUrl());
                return new JSONObject().put("response", "ad_received")
                        .put("data", Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8)));
            }
        }
        return new JSONObject().put("response", "no_ad_available");
    }

    private boolean clipExists(String name) {
        for (String[] row : rows("ads.tsv")) {
            if (row[0].equals("clip") && row[2].startsWith("{base}clips/" + name + "?")) {
                return true;
            }
        }
        return false;
    }

    // ---- TCP

    /**
     * A server that greets each connection, reads one JSON request up to "\r", answers it (as
     * Base64 when asked) with "\r" and closes.
     */
    private ServerSocket listen(String greeting, boolean base64) throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName(HOST));
        accept(server, socket -> {
            OutputStream out = socket.getOutputStream();
            out.write(greeting.getBytes(StandardCharsets.UTF_8));
            out.flush();
            String line = readLine(socket.getInputStream());
            String reply;
            try {
                JSONObject request = new JSONObject(line);
                synchronized (this) {
                    reply = (base64 ? leaderboardCall(request) : advCall(request)).toString();
                }
            } catch (JSONException | RuntimeException e) {
                reply = refusal(400, "Missing parameters in request").toString();
            }
            if (base64) {
                reply = Base64.getEncoder().encodeToString(reply.getBytes(StandardCharsets.UTF_8));
            }
            out.write((reply + "\r").getBytes(StandardCharsets.UTF_8));
            out.flush();
            socket.close();
        });
        return server;
    }

    /** A listener that keeps every "\r"-ended message of each connection. */
    private ServerSocket keep(List<String> messages) throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName(HOST));
        accept(server, socket -> {
            String line;
            while ((line = readLine(socket.getInputStream())) != null) {
                messages.add(line);
            }
            socket.close();
        });
        return server;
    }

    private interface Connection {
        void handle(Socket socket) throws IOException;
    }

    private static void accept(ServerSocket server, Connection connection) {
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread handler = new Thread(() -> {
                        try {
                            connection.handle(socket);
                        } catch (IOException e) {
                            // the client went away
                        }
                    });
                    handler.setDaemon(true);
                    handler.start();
                } catch (IOException e) {
                    // closed
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The text up to the next "\r", or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\r') {
            line.append((char) c);
        }
        return c == -1 && line.length() == 0 ? null : line.toString();
    }
}

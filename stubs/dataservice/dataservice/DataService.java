/*
 * Stand-in for the app's data service (Service_v2_5.svc), which cannot be reached from here: a
 * small HTTP server on this machine that answers the two calls the app makes, GetUpdateDB and
 * GetPlayersState, from the data files beside it (updates.tsv, players-state.tsv). The app is
 * pointed at it through AppPreferences.setServiceBaseUrl.
 */
package dataservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataService {

    private final Path dataFolder;
    private HttpServer server;

    /** Serves the data files of the given folder. */
    public DataService(Path dataFolder) {
        this.dataFolder = dataFolder;
    }

    /** The folder of this stand-in, from the project's root. */
    public static DataService fromProject() {
        return new DataService(Path.of("stubs", "dataservice"));
    }

    /** Starts on a free port of the loopback address; returns the base URL to point the app at. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Service_v2_5.svc/GetUpdateDB", exchange -> answer(exchange, getUpdateDb(form(exchange))));
        server.createContext("/Service_v2_5.svc/GetPlayersState", exchange -> answer(exchange, getPlayersState(form(exchange))));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(HttpExchange exchange) throws UnsupportedEncodingException, IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The data file's rows, split at tabs; blank lines and # comments left out. */
    private List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dataFolder.resolve(file), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * The changes that came after the asked version (versione), and the newest version. A version
     * that is not a number is answered with Result 1.
     */
    String getUpdateDb(Map<String, String> form) throws IOException {
        int asked;
        try {
            asked = Integer.parseInt(form.getOrDefault("versione", ""));
        } catch (NumberFormatException e) {
            return "{\"Result\":\"1\",\"UltimaRiga\":\"0\",\"UpdateNeeded\":\"false\",\"Values\":[]}";
        }
        int newest = asked;
        StringBuilder values = new StringBuilder();
        // version, Tipo, IdGiocatore, IdSquadra, Ruolo, Cognome, NomeCompleto, Attivo
        for (String[] row : rows("updates.tsv")) {
            int version = Integer.parseInt(row[0]);
            if (version <= asked) {
                continue;
            }
            newest = Math.max(newest, version);
            values.append(values.length() > 0 ? "," : "")
                    .append("{\"Tipo\":").append(row[1])
                    .append(",\"IdGiocatore\":").append(row[2])
                    .append(",\"IdSquadra\":").append(row[3])
                    .append(",\"Ruolo\":").append(row[4])
                    .append(",\"Cognome\":").append(quote(row[5]))
                    .append(",\"NomeCompleto\":").append(quote(row[6]))
                    .append(",\"Attivo\":").append(row[7]).append('}');
        }
        return "{\"Result\":\"0\",\"UltimaRiga\":\"" + newest + "\",\"UpdateNeeded\":\"" + (newest > asked)
                + "\",\"Values\":[" + values + "]}";
    }

    /**
     * The matchday, the sources with their last update, and the state of exactly the asked players
     * (ids) that the data file knows.
     */
    String getPlayersState(Map<String, String> form) throws IOException {
        List<String> asked = List.of(form.getOrDefault("ids", "").split(","));
        String matchday = "0";
        StringBuilder sources = new StringBuilder();
        StringBuilder players = new StringBuilder();
        for (String[] row : rows("players-state.tsv")) {
            if (row[0].equals("Giornata")) {
                matchday = row[1];
            } else if (row[0].equals("Fonte")) {
                sources.append(sources.length() > 0 ? "," : "")
                        .append("{\"IdFonte\":").append(row[1]).append(",\"UltimoAggiornamento\":").append(quote(row[2])).append('}');
            } else if (asked.contains(row[0])) {
                // IdGiocatore, Media, FantaMedia, then one state per source
                players.append(players.length() > 0 ? "," : "")
                        .append("{\"IdGiocatore\":").append(row[0])
                        .append(",\"Media\":").append(row[1])
                        .append(",\"FantaMedia\":").append(row[2])
                        .append(",\"Stato\":[").append(String.join(",", List.of(row).subList(3, row.length))).append("]}");
            }
        }
        return "{\"Result\":\"0\",\"Giornata\":\"" + matchday + "\",\"Fonte\":[" + sources + "],\"PlayersState\":[" + players + "]}";
    }
}

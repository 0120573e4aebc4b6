/*
 * Stand-in for the video-ad SDK's ad server (an ad service, which is not rebuilt here): a small
 * HTTP server on this machine that serves VAST 2 documents, display ads and their media files from
 * the data files beside it, and records each request it gets, the tracking URLs included.
 *   GET /vast/<name>    the document <name>.xml, else the display ad <name>.html, with ${base}
 *                       replaced by this server's URL
 *   GET /media/<file>   the file's bytes (a video, or an image when it ends in .png)
 *   GET /track/<event>  answers 200 with no body (a tracking pixel)
 *   GET /redirect/<name> answers 302 to ../vast/<name>, a relative Location
 * Anything else answers 404. The host points its slot URLs at /vast/...
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class AdServer {

    private final Path dataFolder;
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private String base;

    /** Serves the data files of the given folder. */
    public AdServer(Path dataFolder) {
        this.dataFolder = dataFolder;
    }

    /** The folder of this stand-in, from the project's root. */
    public static AdServer fromProject() {
        return new AdServer(Path.of("stubs", "adserver"));
    }

    /** Starts on a free port of the loopback address; returns its base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests received so far, as path and query, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The tracking events received so far, as "/track/..." with their query. */
    public synchronized List<String> tracked() {
        List<String> tracked = new ArrayList<>();
        for (String request : requests) {
            if (request.startsWith("/track/")) {
                tracked.add(request);
            }
        }
        return tracked;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        synchronized (this) {
            requests.add(query == null ? path : path + "?" + query);
        }
        if (path.startsWith("/redirect/")) {
            exchange.getResponseHeaders().set("Location", "../vast/" + name(path));
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        byte[] body = null;
        String type = "text/plain";
        if (path.startsWith("/vast/")) {
            Path file = dataFolder.resolve(name(path) + ".xml");
            type = "text/xml; charset=utf-8";
            if (!Files.isRegularFile(file)) {
                file = dataFolder.resolve(name(path) + ".html");
                type = "text/html; charset=utf-8";
            }
            if (Files.isRegularFile(file)) {
                body = Files.readString(file, StandardCharsets.UTF_8).replace("${base}", base).getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.startsWith("/media/")) {
            Path file = dataFolder.resolve(name(path));
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                type = path.endsWith(".png") ? "image/png" : "video/mp4";
            }
        } else if (path.startsWith("/track/")) {
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The last part of the path, which names a file of the data folder (no sub-folders). */
    private static String name(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}

/*
 * Answers HTTP requests from one account read out of a JSON file: active.php reports status 1 and
 * the account's msg when the query's login and uid match the file, else status 0; cats.php lists
 * each package's id and name; ch.php returns the movies of the package whose id equals pack_id, or
 * 404 if none does. Without a matching login and uid, cats.php and ch.php give 403, and any other
 * path gives 404.
 */
package com.drabenex.vod.tv.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the VOD server that UrlManager names (http://vod.example/ipa/...): active.php,
 * cats.php and ch.php, answered from the one account in stubs/vod-data.json. The app reaches it
 * through the JVM's http.proxyHost/http.proxyPort settings.
 * Run: java ... com.drabenex.vod.tv.server.VodServer PORT [DATA_FILE]
 */
public class VodServer {

    public static final String DEFAULT_DATA = "stubs/vod-data.json";

    private final JsonObject mAccount;
    private HttpServer mServer;

    public VodServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            mAccount = new Gson().fromJson(reader, JsonObject.class);
        }
    }

    /** Starts on 127.0.0.1 at the given port (0 takes a free one) and returns the port. */
    public int start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        return mServer.getAddress().getPort();
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        boolean known = mAccount.get("login").getAsString().equals(query.get("login"))
                && mAccount.get("uid").getAsString().equals(query.get("uid"));
        if (path.endsWith("/active.php")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", known ? 1 : 0);
            answer.addProperty("msg", known ? mAccount.get("msg").getAsString()
                    : "Unknown activation code or device");
            send(exchange, 200, answer);
        } else if (!path.endsWith("/cats.php") && !path.endsWith("/ch.php")) {
            send(exchange, 404, null);
        } else if (!known) {
            send(exchange, 403, null);
        } else if (path.endsWith("/cats.php")) {
            JsonArray packages = new JsonArray();
            for (JsonElement element : mAccount.getAsJsonArray("packages")) {
                JsonObject pack = new JsonObject();
                pack.add("id", element.getAsJsonObject().get("id"));
                pack.add("name", element.getAsJsonObject().get("name"));
                packages.add(pack);
            }
            JsonObject answer = new JsonObject();
            answer.add("packages", packages);
            send(exchange, 200, answer);
        } else {
            JsonElement movies = null;
            for (JsonElement element : mAccount.getAsJsonArray("packages")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(query.get("pack_id"))) {
                    movies = element.getAsJsonObject().get("movies");
                }
            }
            send(exchange, movies == null ? 404 : 200, movies);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        VodServer server = new VodServer(Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
        System.out.println("VOD server stand-in on 127.0.0.1:" + server.start(port));
    }
}

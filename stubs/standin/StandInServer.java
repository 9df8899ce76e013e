/*
 * Stand-in server (not the real hosts, which can't be had here). It stands in for:
 *  - the feed server: the XML feeds, the menu feed, the onboarding config, the ads feed and the
 *    config files the app requests under its base URL (string config_base_url);
 *  - the sign-in (SSO) and push-settings endpoints: it records what it gets and answers from its data;
 *  - the ticketing API, under the path prefix /ticketing/ (see the "Ticketing API" section below).
 *
 * Plain JDK (com.sun.net.httpserver), bound to 127.0.0.1 only.
 * Run:   java stubs/standin/StandInServer.java <port> <dataDir>
 * Tests: HttpServer s = StandInServer.start(18765, dataDir); ... s.stop(0);
 *
 * File rule (GET and every other method):
 *  - request path /a/b -> file <data>/a/b;
 *  - with a query string, the file <data>/a/b@k1=v1&k2=v2 (parameters sorted by name, values
 *    URL-decoded, a parameter without value counts as k=) is tried first, then <data>/a/b;
 *  - no file -> 404;
 *  - <that file>.status holding a number sets the status code (e.g. 500 to refuse); a .status file
 *    alone (without the file) answers that status with an empty body;
 *  - <that file>.headers with "Name: value" lines adds response headers (without a Content-Type
 *    there, a body starting with '<' is sent as text/xml, one starting with '{' or '[' as JSON);
 *  - a request with a body (POST/PUT) is appended as one line "METHOD /path?query <body>" to
 *    <data>/requests.log before it is answered (line breaks of the body become spaces).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;

public class StandInServer {

    /** Starts the server on 127.0.0.1:port serving dataDir; the caller stops it with stop(0). */
    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", exchange -> serveFile(exchange, dataDir));
        ticketing(server, dataDir); // Ticketing API: see section below
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/standin/StandInServer.java <port> <dataDir>");
            System.exit(2);
        }
        File dataDir = new File(args[1]).getAbsoluteFile();
        start(Integer.parseInt(args[0]), dataDir);
        System.out.println("stand-in server: http://127.0.0.1:" + args[0] + "/ serving " + dataDir);
    }

    /** The file rule: answers the request from the data folder. */
    static void serveFile(HttpExchange exchange, File dataDir) throws IOException {
        try {
            record(exchange, dataDir);
            File file = find(dataDir, exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
            if (file == null) {
                send(exchange, 404, new byte[0]);
                return;
            }
            File statusFile = new File(file.getPath() + ".status");
            int status = statusFile.isFile() ? Integer.parseInt(read(statusFile).trim()) : 200;
            File headersFile = new File(file.getPath() + ".headers");
            if (headersFile.isFile()) {
                for (String line : read(headersFile).split("\r?\n")) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        exchange.getResponseHeaders().add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                    }
                }
            }
            send(exchange, status, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
        } finally {
            exchange.close();
        }
    }

    /** The data file for a path and raw query (query variant first), or null when there is none. */
    static File find(File dataDir, String path, String rawQuery) {
        Path root = dataDir.toPath().toAbsolutePath().normalize();
        Path target = root.resolve(path.replaceFirst("^/+", "")).normalize();
        if (!target.startsWith(root)) {
            return null;
        }
        File plain = target.toFile();
        List<File> candidates = new ArrayList<>();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            candidates.add(new File(plain.getPath() + "@" + sortedQuery(rawQuery)));
        }
        candidates.add(plain);
        for (File f : candidates) {
            if (f.isFile() || new File(f.getPath() + ".status").isFile()) {
                return f;
            }
        }
        return null;
    }

    /** "b=2&a=x%20y" -> "a=x y&b=2": parameters sorted by name, values URL-decoded. */
    static String sortedQuery(String rawQuery) {
        List<String[]> params = paramPairs(rawQuery);
        params.sort(Comparator.comparing((String[] p) -> p[0]));
        StringBuilder sb = new StringBuilder();
        for (String[] p : params) {
            sb.append(sb.length() == 0 ? "" : "&").append(p[0]).append('=').append(p[1]);
        }
        return sb.toString();
    }

    /** Reads the request body; a POST/PUT (or any request with a body) goes to requests.log. */
    static String record(HttpExchange exchange, File dataDir) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = exchange.getRequestMethod();
        if (!body.isEmpty() || method.equals("POST") || method.equals("PUT")) {
            String line = method + " " + exchange.getRequestURI() + " " + body.replaceAll("\r?\n", " ") + "\n";
            synchronized (StandInServer.class) {
                Files.write(new File(dataDir, "requests.log").toPath(), line.getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
        }
        return body;
    }

    /** Sends status and body (a Content-Type guessed from the body unless one is set). */
    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        if (body.length > 0 && !exchange.getResponseHeaders().containsKey("Content-Type")) {
            char first = (char) body[0];
            String type = first == '<' ? "text/xml; charset=utf-8"
                    : first == '{' || first == '[' ? "application/json; charset=utf-8" : "application/octet-stream";
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        boolean noBody = body.length == 0 || exchange.getRequestMethod().equals("HEAD") || status == 204 || status == 304;
        exchange.sendResponseHeaders(status, noBody ? -1 : body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ===================================================================================
    // Ticketing API: the ticketing SDK's server (data in <data>/ticketing/).
    // The SDK's base URL is http://127.0.0.1:<port>/ticketing/. Data files, JSON arrays with one
    // object per line (each line is answered as it is, so keep them in the SDK's JSON form):
    //  - users.json    {"email": ..., "password": ..., "token": ...}
    //  - products.json {"id": ..., "name": ..., "venue": ..., "date": ..., "keywords": ...}
    //  - tickets.json  {"token": <owner's token>, "id": <product id>, "seat": ...}
    // POST SignIn/            body {"email", "password"}: 200 {"email", "token"} of the matching
    //                         user, else 401 {"message": ...}
    // GET  Products/?keywords=K  the products whose line contains K (any case); no K: all
    // GET  Products/Search/?q=A&q=B  the products whose line contains any of the q values
    // GET  Tickets/           header "token": that user's tickets; no or unknown token: 401
    // Anything else under /ticketing/: 404. Bodies are recorded to requests.log as above.
    // ===================================================================================

    /** Registers the ticketing API handlers under /ticketing/. */
    static void ticketing(HttpServer server, File dataDir) {
        File dir = new File(dataDir, "ticketing");
        server.createContext("/ticketing/", exchange -> {
            try {
                String body = record(exchange, dataDir);
                String path = exchange.getRequestURI().getPath().substring("/ticketing/".length());
                if (path.equals("SignIn/") && exchange.getRequestMethod().equals("POST")) {
                    String user = signIn(lines(new File(dir, "users.json")), jsonField(body, "email"), jsonField(body, "password"));
                    sendJson(exchange, user != null ? 200 : 401, user != null ? user
                            : "{\"message\": \"The email or password you entered is incorrect.\"}");
                } else if (path.equals("Products/") || path.equals("Products/Search/")) {
                    String name = path.equals("Products/") ? "keywords" : "q";
                    List<String> wanted = new ArrayList<>();
                    for (String[] term : paramPairs(exchange.getRequestURI().getRawQuery())) {
                        if (term[0].equals(name) && !term[1].isEmpty()) {
                            wanted.add(term[1].toLowerCase());
                        }
                    }
                    List<String> products = new ArrayList<>();
                    for (String line : lines(new File(dir, "products.json"))) {
                        if (wanted.isEmpty() || wanted.stream().anyMatch(w -> line.toLowerCase().contains(w))) {
                            products.add(line);
                        }
                    }
                    sendJson(exchange, 200, "[" + String.join(",\n", products) + "]");
                } else if (path.equals("Tickets/")) {
                    String token = exchange.getRequestHeaders().getFirst("token");
                    boolean known = false;
                    for (String line : lines(new File(dir, "users.json"))) {
                        known |= token != null && token.equals(jsonField(line, "token"));
                    }
                    List<String> tickets = new ArrayList<>();
                    for (String line : lines(new File(dir, "tickets.json"))) {
                        if (known && token.equals(jsonField(line, "token"))) {
                            tickets.add(line);
                        }
                    }
                    sendJson(exchange, known ? 200 : 401, known ? "[" + String.join(",\n", tickets) + "]"
                            : "{\"message\": \"Sign in first.\"}");
                } else {
                    send(exchange, 404, new byte[0]);
                }
            } finally {
                exchange.close();
            }
        });
    }

    /** The answer for a sign-in: {"email", "token"} of the user with that email and password, or null. */
    static String signIn(List<String> users, String email, String password) {
        for (String line : users) {
            if (email != null && password != null && email.equalsIgnoreCase(jsonField(line, "email"))
                    && password.equals(jsonField(line, "password"))) {
                return "{\"email\": \"" + jsonField(line, "email") + "\", \"token\": \"" + jsonField(line, "token") + "\"}";
            }
        }
        return null;
    }

    /** The object lines of a JSON array file written one object per line (none when absent). */
    static List<String> lines(File file) throws IOException {
        List<String> objects = new ArrayList<>();
        if (file.isFile()) {
            for (String line : read(file).split("\r?\n")) {
                line = line.trim();
                if (line.startsWith("{")) {
                    objects.add(line.endsWith(",") ? line.substring(0, line.length() - 1) : line);
                }
            }
        }
        return objects;
    }

    /** The value of a string field of a flat JSON object (simple escapes undone), or null. */
    static String jsonField(String json, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("\"" + java.util.regex.Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String value = m.group(1);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length()) {
                char next = value.charAt(++i);
                if (next == 'u' && i + 4 < value.length()) {
                    sb.append((char) Integer.parseInt(value.substring(i + 1, i + 5), 16));
                    i += 4;
                } else {
                    sb.append(next == 'n' ? '\n' : next == 't' ? '\t' : next);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The query's name/value pairs in order, URL-decoded. */
    static List<String[]> paramPairs(String rawQuery) {
        List<String[]> pairs = new ArrayList<>();
        for (String part : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = part.indexOf('=');
            if (!part.isEmpty()) {
                pairs.add(new String[] { decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)) });
            }
        }
        return pairs;
    }

    static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }
}

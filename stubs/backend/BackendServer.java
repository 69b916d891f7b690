// Backend replacement (replaces the app's server): a small HTTP server on 127.0.0.1 that serves
// every /api/v1/NAME.php endpoint the app calls (routed on the last path segment, whatever the
// host), reads JSON or multipart bodies, and serves uploaded pictures under /uploads/NAME. Start it
// in-process with start(port) or as a process with main.
package backend;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class BackendServer {

    /** System property (or environment variable BACKEND_FORCE_UPDATE): "true" makes app_version.php demand an update. */
    public static final String FORCE_UPDATE_PROPERTY = "backend.forceUpdate";
    /** System property (or environment variable BACKEND_INACTIVE_MODULES): comma-separated module names to switch off. */
    public static final String INACTIVE_MODULES_PROPERTY = "backend.inactiveModules";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store = new Store();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        api = new Api(store, this::url);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        store.forceUpdate = Boolean.parseBoolean(setting(FORCE_UPDATE_PROPERTY, "BACKEND_FORCE_UPDATE"));
        for (String m : setting(INACTIVE_MODULES_PROPERTY, "BACKEND_INACTIVE_MODULES").split(",")) {
            if (store.modules.containsKey(m.trim())) {
                store.modules.put(m.trim(), false);
            }
        }
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT" */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The server's data and settings (forceUpdate, modules, lastOtp(mobileNo), ...). */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Port from args[0] (default 8080); runs until killed. */
    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement listening on " + server.url());
        Thread.currentThread().join();
    }

    private static String setting(String property, String env) {
        String v = System.getProperty(property);
        if (v == null) {
            v = System.getenv(env);
        }
        return v == null ? "" : v;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/uploads/")) {
                Store.Upload up;
                synchronized (store) {
                    up = store.uploads.get(path.substring("/uploads/".length()));
                }
                if (up == null) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, up.contentType, up.bytes);
                }
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.endsWith(".php")) {
                name = name.substring(0, name.length() - 4);
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject request = new JsonObject();
            Api.FilePart file = null;
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                file = parseMultipart(body, type, request);
            } else {
                request = parseJson(body);
            }
            JsonObject reply;
            synchronized (store) {
                reply = api.handle(name, request, file);
            }
            if (reply == null) {
                reply = Api.fail("Unknown endpoint " + name);
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(Api.fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The body as a JSON object; an empty object for an empty or non-JSON body. */
    private static JsonObject parseJson(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");

    /**
     * Reads a multipart/form-data body: text parts go into fields as strings; the file part
     * named profilePicture is returned (null if there is none).
     */
    private static Api.FilePart parseMultipart(byte[] body, String contentType, JsonObject fields) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) {
            return null;
        }
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Api.FilePart file = null;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            int headersEnd = indexOf(body, blank, start);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2)); // less the CRLF
            String name = null, filename = null, partType = null;
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT), value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    Matcher m = NAME.matcher(value);
                    name = m.find() ? m.group(1) : null;
                    Matcher f = FILENAME.matcher(value);
                    filename = f.find() ? f.group(1) : null;
                } else if (key.equals("content-type")) {
                    partType = value;
                }
            }
            if (name != null) {
                if (filename != null) {
                    if (name.equals("profilePicture")) {
                        file = new Api.FilePart(filename, partType, data);
                    }
                } else {
                    fields.addProperty(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return file;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

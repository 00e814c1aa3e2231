// Stand-in for the app's hosted CRM backend (the Apex REST calls services/apexrest/MobileApp and
// MobileAppExternal?methodName=..., and the middleware's hornet/... paths), which can't be had here.
// An HTTP server on 127.0.0.1 at a free port (the JDK's com.sun.net.httpserver), started in-process
// by tests and by the app's start command; its records live in memory (RecordStore).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start it with {@link #start()}, point the app's settings at {@link #url()}, and {@link #close()}
 * it when done. The calls it answers are set up by {@link CrmMethods}; a part adds its own with
 * {@link #on}, {@link #onExternal} and {@link #onPath}.
 */
public final class StandInServer implements AutoCloseable {

    /** Answers one call. */
    public interface Method {
        Reply answer(Call call);
    }

    static final String SETTINGS = "/stub/server/standin-user.properties";
    static final String DATA = "/stub/server/standin-data.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Method> mobileApp = new ConcurrentHashMap<>();
    private final Map<String, Method> external = new ConcurrentHashMap<>();
    private final Map<String, Method> paths = new ConcurrentHashMap<>();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final RecordStore store = new RecordStore();
    private final List<AutoCloseable> parts = new java.util.concurrent.CopyOnWriteArrayList<>();
    final Properties settings;
    final JsonObject data;
    /** The pick-list rows that CrmMethods serves, with their ids. */
    final JsonArray pickLists = new JsonArray();
    /** The location tree that CrmMethods serves, with its ids. */
    final JsonArray locations = new JsonArray();

    private StandInServer(Properties settings, JsonObject data) throws IOException {
        this.settings = settings;
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
    }

    /** Reads the stand-in's settings and data files from the class path and starts serving. */
    public static StandInServer start() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = resource(SETTINGS)) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        JsonObject data;
        try (InputStream in = resource(DATA)) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        StandInServer server = new StandInServer(settings, data);
        CrmMethods.install(server);
        ListingCalls.install(server);
        ContactLeadCalls.install(server);
        StartCalls.install(server);
        PropertyCalls.install(server);
        ChatCalls.install(server);
        TodoOppCalls.install(server);
        server.http.start();
        return server;
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream(name);
        if (in == null) throw new IOException("stand-in file not on the class path: " + name);
        return in;
    }

    /** The base address, "http://127.0.0.1:port/", for SpUtils BASE_URL and BASE_SALESFORCE_URL. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public RecordStore store() {
        return store;
    }

    /** Answers services/apexrest/MobileApp?methodName=name (signed-in calls). */
    public StandInServer on(String name, Method m) {
        mobileApp.put(name, m);
        return this;
    }

    /** Answers services/apexrest/MobileAppExternal?methodName=name (calls made before sign-in). */
    public StandInServer onExternal(String name, Method m) {
        external.put(name, m);
        return this;
    }

    /** Answers a middleware path such as "hornet/upload"; a path ending in "/" takes what follows. */
    public StandInServer onPath(String path, Method m) {
        paths.put(path.startsWith("/") ? path.substring(1) : path, m);
        return this;
    }

    /** A new session for a signed-in user; its token is the accessToken the app keeps. */
    String openSession() {
        String token = "00D" + UUID.randomUUID().toString().replace("-", "");
        sessions.add(token);
        return token;
    }

    /** A part of the stand-in (such as the chat socket) that is closed with the server. */
    void closeWith(AutoCloseable part) {
        parts.add(part);
    }

    @Override
    public void close() {
        for (AutoCloseable part : parts) {
            try {
                part.close();
            } catch (Exception ignored) {
                // closing anyway
            }
        }
        http.stop(0);
        pool.shutdownNow();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> query = queryParams(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            Reply reply;
            Method m;
            if (path.equals("services/apexrest/MobileAppExternal")) {
                m = external.get(String.valueOf(query.get("methodName")));
                reply = m == null ? notFound() : m.answer(new Call(this, ex, query, raw, text, null));
            } else if (path.equals("services/apexrest/MobileApp")) {
                m = mobileApp.get(String.valueOf(query.get("methodName")));
                List<String> shown = presentedTokens(ex);
                String token = shown.stream().filter(sessions::contains).findFirst().orElse(null);
                if (token == null && !shown.isEmpty()) {
                    reply = Reply.raw(401, "[{\"message\":\"Session expired or invalid\",\"errorCode\":\"INVALID_SESSION_ID\"}]");
                } else {
                    reply = m == null ? notFound() : m.answer(new Call(this, ex, query, raw, text, token));
                }
            } else {
                m = paths.get(path);
                if (m == null) {
                    for (Map.Entry<String, Method> e : paths.entrySet()) {
                        if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) m = e.getValue();
                    }
                }
                List<String> shown = presentedTokens(ex);
                reply = m == null ? notFound() : m.answer(new Call(this, ex, query, raw, text, shown.isEmpty() ? null : shown.get(0)));
            }
            send(ex, reply);
        } catch (RuntimeException e) {
            // A body the stand-in can't read is refused the way Apex REST refuses it.
            send(ex, Reply.raw(400, "[{\"errorCode\":\"JSON_PARSER_ERROR\",\"message\":"
                    + GSON.toJson(String.valueOf(e.getMessage())) + "}]"));
        } finally {
            ex.close();
        }
    }

    private static Reply notFound() {
        return Reply.raw(404, "[{\"errorCode\":\"NOT_FOUND\",\"message\":\"Could not find a match for URL\"}]");
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * The sessions the request shows: an "Authorization: Bearer|OAuth token" header and every sid
     * cookie (the app's cookie jar keeps the sids of earlier sign-ins next to the newest one).
     */
    private static List<String> presentedTokens(HttpExchange ex) {
        List<String> out = new ArrayList<>();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            String t = auth.replaceFirst("(?i)^(Bearer|OAuth)\\s*", "").trim();
            if (!t.isEmpty() && !t.equalsIgnoreCase("null")) out.add(t);
        }
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                for (String c : line.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("sid") && !kv[1].isEmpty()) out.add(kv[1]);
                }
            }
        }
        return out;
    }

    private static Map<String, String> queryParams(String raw) {
        Map<String, String> out = new ConcurrentHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].isEmpty()) continue;
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    /** One request as a method sees it. */
    public static final class Call {
        public final StandInServer server;
        public final HttpExchange exchange;
        public final Map<String, String> query;
        public final byte[] rawBody;
        public final String text;
        /** The session token the request showed, or null. */
        public final String token;
        private JsonElement json;

        Call(StandInServer server, HttpExchange exchange, Map<String, String> query, byte[] rawBody,
             String text, String token) {
            this.server = server;
            this.exchange = exchange;
            this.query = query;
            this.rawBody = rawBody;
            this.text = text;
            this.token = token;
        }

        /** The body as JSON (JsonNull when there is none). */
        public JsonElement json() {
            if (json == null) {
                json = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            }
            return json;
        }

        /** The body as a JSON object (empty when the body is none or not an object). */
        public JsonObject body() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The first of the fields that the body holds as a non-blank value, as text. */
        public String string(String... fields) {
            JsonObject b = body();
            for (String f : fields) {
                JsonElement v = b.get(f);
                if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) return v.getAsString();
            }
            return null;
        }

        /** The first of the fields that the body holds as a number, else the default. */
        public int integer(int otherwise, String... fields) {
            String s = string(fields);
            if (s == null) return otherwise;
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    /** A reply: the app's BaseResp envelope sent as Apex REST sends a String, or a raw body. */
    public static final class Reply {
        final int status;
        final String body;
        final String contentType;
        final Map<String, String> headers = new ConcurrentHashMap<>();
        /** A file's bytes, sent in place of body. */
        byte[] bytes;

        private Reply(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        /**
         * code 200 with data.dataobj; an array also gets data.listsize (its length unless given).
         * The envelope goes out as a JSON string, as Apex REST returns a method's String result,
         * which the app's Retrofit services read as String.
         */
        public static Reply ok(JsonElement dataobj) {
            return ok(dataobj, dataobj != null && dataobj.isJsonArray() ? dataobj.getAsJsonArray().size() : -1);
        }

        public static Reply ok(JsonElement dataobj, int listsize) {
            JsonObject data = new JsonObject();
            data.add("dataobj", dataobj == null ? JsonNull.INSTANCE : dataobj);
            if (listsize >= 0) data.addProperty("listsize", listsize);
            return envelope(200, "success", data);
        }

        public static Reply ok(String dataobj) {
            return ok(new JsonPrimitive(dataobj));
        }

        /** code 200 with no data: the app reads it as empty. */
        public static Reply empty() {
            return envelope(200, "success", null);
        }

        /** A refusal in the body: the app reads a code other than 200 as failed and shows msg. */
        public static Reply fail(int code, String msg) {
            return envelope(code, msg, null);
        }

        public static Reply envelope(int code, String msg, JsonObject data) {
            JsonObject env = new JsonObject();
            env.addProperty("code", code);
            env.addProperty("msg", msg);
            env.add("data", data == null ? JsonNull.INSTANCE : data);
            return new Reply(200, GSON.toJson(new JsonPrimitive(GSON.toJson(env))), "application/json;charset=UTF-8");
        }

        /** A body sent as it stands, with an HTTP status (JSON). */
        public static Reply raw(int status, String json) {
            return new Reply(status, json, "application/json;charset=UTF-8");
        }

        /** A file (such as a PDF document) sent as its bytes. */
        public static Reply file(byte[] bytes, String contentType) {
            Reply r = new Reply(200, "", contentType);
            r.bytes = bytes;
            return r;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /**
     * The record with, under X__r, the stored record or pick-list row that each of its look-ups X__c names (where the
     * record holds no X__r yet), as the CRM answers a record with the records its ids name.
     */
    JsonObject related(JsonObject record) {
        if (record == null) return null;
        for (String field : new ArrayList<>(record.keySet())) {
            JsonElement id = record.get(field);
            String relation = field.endsWith("__c") ? field.substring(0, field.length() - 3) + "__r" : null;
            if (relation == null || !id.isJsonPrimitive() || (record.has(relation) && !record.get(relation).isJsonNull())) continue;
            JsonObject linked = store.get(id.getAsString());
            for (JsonElement row : pickLists) {
                if (linked == null && id.getAsString().equals(row.getAsJsonObject().get("Id").getAsString())) linked = row.getAsJsonObject().deepCopy();
            }
            if (linked != null) record.add(relation, linked);
        }
        return record;
    }

    /** Rows as a JSON array. */
    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static List<String> split(String list, String sep) {
        List<String> out = new ArrayList<>();
        if (list == null) return out;
        for (String s : list.split(sep)) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }
}

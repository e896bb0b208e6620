// Local stand-in for the app's backends: one HTTP server on 127.0.0.1 that answers the app's own API
// (ApiServiceManager and its retrofit-style interfaces, passport sign-in) and the content platform's
// open API (AoNet paths under /aweme/...), from standin-data.json and the state it keeps in memory.
// It also serves the placeholder media, cover images, lyrics and policy pages the answers point to.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StandInServer {
    /** One answered path. A route returns a JsonElement (sent as JSON), a String (HTML) or a Raw body. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    static final class Raw {
        final byte[] body; final String type;
        Raw(byte[] body, String type) { this.body = body; this.type = type; }
    }

    /** An incoming request: query, form and JSON body parameters read through one lookup. */
    static final class Req {
        final String method, path;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final Map<String, List<String>> headers;
        JsonObject json;
        String body = "";

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            parse(ex.getRequestURI().getRawQuery(), query);
            headers = ex.getRequestHeaders();
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = header("Content-Type");
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                try { json = JsonParser.parseString(trimmed).getAsJsonObject(); } catch (RuntimeException ignored) { }
            } else if (!trimmed.isEmpty() && (type == null || type.contains("form") || trimmed.contains("="))) {
                parse(trimmed, form);
            }
        }

        private static void parse(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                String k = dec(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : dec(kv.substring(eq + 1));
                into.putIfAbsent(k, v);
            }
        }

        private static String dec(String s) {
            try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
        }

        String header(String name) {
            List<String> v = headers.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** A parameter from the query, the form body or the top level of a JSON body. */
        String p(String name) {
            String v = query.get(name);
            if (v == null) v = form.get(name);
            if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull())
                v = json.get(name).isJsonPrimitive() ? json.get(name).getAsString() : json.get(name).toString();
            return v;
        }

        String p(String name, String def) {
            String v = p(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int pi(String name, int def) {
            try { return Integer.parseInt(p(name, "").trim()); } catch (NumberFormatException e) { return def; }
        }

        /** The first of several parameter names that is present, as a number. */
        int first(int def, String... names) {
            for (String n : names) { int v = pi(n, Integer.MIN_VALUE); if (v != Integer.MIN_VALUE) return v; }
            return def;
        }

        boolean flag(String name) {
            String v = p(name, "");
            return v.equals("1") || v.equalsIgnoreCase("true");
        }

        String cookie(String name) {
            String c = header("Cookie");
            if (c == null) return null;
            for (String part : c.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return null;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final byte[] wav = tone();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        new AppBackend(this, store).register();
        new OpenPlatform(this, store).register();
        registerFiles();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return store.base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    void on(String path, Route r) {
        routes.put(path, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Req r = new Req(ex);
            Route route = routes.get(r.path);
            if (route == null) {
                for (Map.Entry<String, Route> e : routes.entrySet())
                    if (e.getKey().endsWith("/*") && r.path.startsWith(e.getKey().substring(0, e.getKey().length() - 1))) route = e.getValue();
            }
            Object out;
            int status = 200;
            if (route == null) {
                status = 404;
                out = Store.o("errno", 404, "msg", "no such path: " + r.path, "status_code", 404, "status_msg", "not found");
            } else {
                try {
                    synchronized (store) { // answers are quick and in memory: one at a time keeps the state consistent
                        out = route.handle(r);
                    }
                } catch (Exception e) {
                    status = 500;
                    out = Store.o("errno", 500, "msg", String.valueOf(e), "status_code", 500, "status_msg", String.valueOf(e));
                }
            }
            byte[] body;
            String type;
            if (out instanceof Raw) { body = ((Raw) out).body; type = ((Raw) out).type; }
            else if (out instanceof String) { body = ((String) out).getBytes(StandardCharsets.UTF_8); type = "text/html; charset=utf-8"; }
            else { body = GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8); type = "application/json; charset=utf-8"; }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.getResponseHeaders().set("x-tt-logid", Long.toHexString(System.nanoTime()));
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        }
    }

    // ---- files the answers point at ------------------------------------------------------------

    private void registerFiles() {
        // Every media path answers the same one-second tone, whatever id it names, so a client
        // gets playable audio but never the item's own sound or video, as a real media host would
        // serve it.
        on("/standin/media/*", r -> new Raw(wav, "audio/wav"));
        // Each cover is only a 16x16 square in one colour taken from the path's hash, not the
        // item's own picture.
        on("/standin/img/*", r -> new Raw(png(r.path.hashCode()), "image/png"));
        on("/standin/lyric/*", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".lrc", "");
            Store.Item it = store.items.get(id);
            String text = it == null || it.lyrics == null ? "" : it.lyrics;
            return new Raw(text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        });
        Map<String, String> policies = Map.of("privacy-policy", "隐私政策", "user-service", "用户服务协议",
                "privacy", "隐私条款", "permission_list", "权限清单", "sdk_list", "第三方SDK清单",
                "user_license_agreement", "用户许可协议");
        // Each policy page holds only a title and one line saying that it is not the real
        // agreement, so no actual policy text is ever served.
        on("/v1/policy/*", r -> {
            String name = policies.getOrDefault(r.p("policy_type", r.path.substring(r.path.lastIndexOf('/') + 1)), "协议");
            return "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                    + "</h1><p>本页由本地替身服务器提供，并非真实的协议。</p></body></html>";
        });
        on("/standin/state", r -> Store.o("accounts", store.accounts.size(), "tokens", store.tokens.size(),
                "users", store.users.size(), "items", store.items.size(), "devices", store.devices.size()));
    }

    /** One second of a quiet 440 Hz tone, 8 kHz mono 8-bit PCM in a WAV container. */
    private static byte[] tone() {
        int rate = 8000, n = rate;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + n);
        writeAscii(out, "RIFF"); le(out, 36 + n, 4); writeAscii(out, "WAVEfmt "); le(out, 16, 4); le(out, 1, 2); le(out, 1, 2);
        le(out, rate, 4); le(out, rate, 4); le(out, 1, 2); le(out, 8, 2); writeAscii(out, "data"); le(out, n, 4);
        for (int k = 0; k < n; k++) out.write(128 + (int) (20 * Math.sin(2 * Math.PI * 440 * k / rate)));
        return out.toByteArray();
    }

    /** A 16x16 single-colour PNG whose colour follows the seed, so each cover looks different. */
    static byte[] png(int seed) {
        int size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (seed >> 16); raw[row + 2 + x * 3] = (byte) (seed >> 8); raw[row + 3 + x * 3] = (byte) seed;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = d.deflate(buf);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        be(ihdr, size); be(ihdr, size); ihdr.write(8); ihdr.write(2); ihdr.write(0); ihdr.write(0); ihdr.write(0);
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, len));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        be(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        be(out, (int) crc.getValue());
    }

    private static void be(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24); out.write(v >>> 16); out.write(v >>> 8); out.write(v);
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int k = 0; k < bytes; k++) out.write(v >>> (8 * k));
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}

// Stand-in for the app's PHP backend, which can't be had: a small working server on the JDK's
// HttpServer. It routes by path whatever the host (/apis/<name>.php with a form field `task`,
// /media/<file>, /live_class.php), keeps its state in memory (seeded from stubs/backend/seed.json)
// and answers with the keys of the app's models.
package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Seed file, looked up from the working directory upwards. */
    static final String SEED = "stubs/backend/seed.json";

    private final HttpServer http;
    private final Store store = new Store();
    private final Api api = new Api(store);

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.setExecutor(Executors.newFixedThreadPool(4));
        String host = http.getAddress().getAddress().getHostAddress();
        store.baseUrl = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + http.getAddress().getPort();
        reset();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start: " + e, e);
        }
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Reloads the seed: all stored users, sessions, uploads and purchases are dropped. */
    public synchronized void reset() {
        try (Reader in = new InputStreamReader(openSeed(), StandardCharsets.UTF_8)) {
            store.db = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed could not be read: " + e, e);
        }
        store.uploads.clear();
    }

    /** The last code sent by SMS to the number (OTP, or the new password of forgot password). */
    public synchronized String lastOtp(String mobile) {
        JsonObject codes = store.db.getAsJsonObject("sms_codes");
        return codes == null || !codes.has(mobile) ? null : codes.get(mobile).getAsString();
    }

    /** The live state (seed tables plus users, sessions, favourites, questions, orders ...). */
    public JsonObject db() {
        return store.db;
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
    }

    private static InputStream openSeed() throws IOException {
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, SEED);
            if (f.isFile()) {
                return new FileInputStream(f);
            }
        }
        throw new IOException(SEED + " not found from " + new File("").getAbsolutePath());
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                media(ex, URLDecoder.decode(path.substring("/media/".length()), "UTF-8"));
                return;
            }
            Req r = new Req(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestHeaders().getFirst("Authorization"), ex.getRequestBody());
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (!name.endsWith(".php")) {
                send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            name = name.substring(0, name.length() - 4);
            if (name.equals("live_class")) {
                String html;
                synchronized (this) {
                    html = LivePage.render(store, r);
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply;
            synchronized (this) {
                reply = api.handle(name, r);
            }
            // always HTTP 200: the app reads ESTATUS, and an unreadable error body would leave it stuck
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject o = Api.fail("Server error: " + e);
            send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void media(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = store.uploads.get(name);
        }
        if (bytes == null) {
            bytes = Media.generate(name);
        }
        if (bytes == null || name.contains("/")) {
            send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + name).getBytes(StandardCharsets.UTF_8));
            ex.close();
            return;
        }
        send(ex, 200, Media.type(name), bytes);
        ex.close();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().toUpperCase(Locale.US).equals("HEAD");
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}

// Stands in for the app's backend (the tree-mobile and message-mobile services): a small HTTP
// server over the JDK's com.sun.net.httpserver, data in memory seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes each path the app calls (relative to the server root, e.g. "oauth/login") to a handler.
 * Handlers answer with {@link #ok(Object)} or {@link #fail(int, String)}, or throw
 * {@link Req.Fail}; every answer is HTTP 200 with {resultCode, msg, time, data}.
 */
public class StandInServer {

    /** Answers one request with a response object made by ok/fail/page. */
    public interface Handler {
        JsonObject handle(Req req) throws Req.Fail;
    }

    private static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private final List<String> answeredPaths = new ArrayList<>();
    private HttpServer http;

    public StandInServer() {
        this(Store.fromSeed());
    }

    public StandInServer(Store store) {
        this.store = store;
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        EvaRoutes.register(this);
        CourseRoutes.register(this);
        ExpansionRoutes.register(this);
        GrowthRoutes.register(this);
        RemarkRoutes.register(this);
        MessageRoutes.register(this);
        MuseumRoutes.register(this);
        ParentRoutes.register(this);
        ShopRoutes.register(this);
        MineRoutes.register(this);
        ActiveRoutes.register(this);
        GroupRoutes.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public Store store() {
        return store;
    }

    /** Every visit report saveVistor stored, oldest first. */
    public List<JsonObject> visits() {
        return store.visits();
    }

    /** The last verification code sent to this phone, or null. */
    public String smsCode(String mobile) {
        return store.smsCode(mobile);
    }

    /** How many requests to this path were answered so far. */
    public int answered(String path) {
        synchronized (answeredPaths) {
            return Collections.frequency(answeredPaths, path);
        }
    }

    /** Starts on 127.0.0.1 and the given port (0 picks a free one); returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the base URL for every Retrofit interface of the app. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int status = 200;
        String path = null;
        try {
            Req req = Req.parse(exchange, store);
            path = req.path;
            Handler handler = routes.get(req.path);
            if (handler == null) {
                // a path carrying values in its segments (e.g. "mkblk/524288") goes to "mkblk/*"
                handler = routes.get(req.path.replaceFirst("/.*", "/*"));
            }
            if (handler == null) {
                System.err.println("[stand-in] no route for " + req.path);
                status = 404;
                answer = fail(404, "no route: " + req.path);
            } else {
                try {
                    answer = handler.handle(req);
                } catch (Req.Fail f) {
                    answer = fail(f.code, f.getMessage());
                }
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            status = 500;
            answer = fail(500, String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // One request a connection: the JDK server and the app's client never share a stale one.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
        synchronized (answeredPaths) {
            answeredPaths.add(path);
        }
    }

    public static JsonObject ok() {
        return ok(null);
    }

    /** resultCode 200; data may be a JsonElement, a String, a number, a list or any bean. */
    public static JsonObject ok(Object data) {
        JsonObject answer = answer(200, "success");
        if (data != null) {
            answer.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return answer;
    }

    public static JsonObject fail(int code, String msg) {
        return answer(code, msg);
    }

    /**
     * One page of the list, as BaseListPageResponseNew reads it: data {records, total, size,
     * current, pages}. The page is asked as pageNum or current (from 1), its size as pageSize or
     * size (default 10).
     */
    public static JsonObject page(List<JsonObject> all, Req req) {
        int current = Math.max(1, req.integer("pageNum", req.integer("current", 1)));
        int size = Math.max(1, req.integer("pageSize", req.integer("size", 10)));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < all.size() && i < current * size; i++) {
            records.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", all.size());
        data.addProperty("size", size);
        data.addProperty("current", current);
        data.addProperty("pages", (all.size() + size - 1) / size);
        return ok(data);
    }

    /** A JSON array of the given objects, for BaseListResponseNew's data. */
    public static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : new ArrayList<>(items)) {
            array.add(item);
        }
        return array;
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", code);
        answer.addProperty("msg", msg);
        answer.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return answer;
    }

    /** Starts on the port given as the first argument (default 8080) and keeps running. */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer();
        server.start(port);
        System.out.println("[stand-in] backend listening at " + server.baseUrl());
        Thread.currentThread().join();
    }
}

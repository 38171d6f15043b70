// Part of the stand-in backend (see StandInServer): one parsed request of the app.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The path (without the leading "/"), the query and form fields (the first of a repeated name
 * wins, as in the app's RequestInterceptor) and, for JSON bodies, the body object.
 */
public class Req {

    /** A refusal: answered as {resultCode: code, msg: message}. */
    public static class Fail extends Exception {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final JsonObject body;
    /** The body as text, e.g. a multipart upload. */
    public String text;
    /** The body as it came, e.g. a piece of an upload. */
    public byte[] bytes;
    private final Store store;

    private Req(String method, String path, JsonObject body, Store store) {
        this.method = method;
        this.path = path;
        this.body = body;
        this.store = store;
    }

    static Req parse(HttpExchange exchange, Store store) throws IOException {
        byte[] bytes = readAll(exchange.getRequestBody());
        String text = new String(bytes, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = null;
        if (type.contains("json") && !text.trim().isEmpty()) {
            body = JsonParser.parseString(text).getAsJsonObject();
        }
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Req req = new Req(exchange.getRequestMethod(), path, body, store);
        req.text = text;
        req.bytes = bytes;
        req.addEncoded(exchange.getRequestURI().getRawQuery());
        if (type.contains("x-www-form-urlencoded")) {
            req.addEncoded(text);
        }
        return req;
    }

    private void addEncoded(String encoded) throws UnsupportedEncodingException {
        if (encoded == null) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!name.isEmpty() && !params.containsKey(name)) {
                params.put(name, value);
            }
        }
    }

    /** A query or form field, else a field of the JSON body; null when absent or null. */
    public String str(String name) {
        if (params.containsKey(name)) {
            return params.get(name);
        }
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? null
                : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public String str(String name, String fallback) {
        String value = str(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int integer(String name, int fallback) {
        String value = str(name);
        try {
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A field that must not be empty; refused with the given message otherwise. */
    public String required(String name, String message) throws Fail {
        String value = str(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(500, message);
        }
        return value.trim();
    }

    /**
     * The stored user the request is made for (its operatorId). Form and query requests carry
     * "token", the app's signature of its fields (TokenManger.createToken) made with the token
     * oauth/accessToken issued; it must match one of the tokens issued to that user, else 40003.
     * JSON bodies go out unsigned, so only the user is looked up.
     */
    public JsonObject user() throws Fail {
        String operatorId = str("operatorId");
        JsonObject user = store.userById(operatorId);
        if (user == null) {
            throw new Fail(40003, "请重新登录");
        }
        String signature = params.get("token");
        if (signature != null) {
            Map<String, String> signed = new LinkedHashMap<>(params);
            signed.remove("token");
            boolean valid = false;
            for (String token : store.tokensOf(operatorId)) {
                valid |= signature.equals(sign(signed, token));
            }
            if (!valid) {
                throw new Fail(40003, "登录已失效，请重新登录");
            }
        }
        return user;
    }

    /** The app's signing rule: sorted names with "token", name+value joined, MD5, middle 16. */
    static String sign(Map<String, String> fields, String token) {
        List<String> keys = new ArrayList<>(fields.keySet());
        keys.add("token");
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            text.append(key).append("token".equals(key) ? token : fields.get(key));
        }
        String md5 = md5(text.toString());
        return md5.substring(8, md5.length() - 8);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

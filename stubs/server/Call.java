package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in chat server: one request as an endpoint handler sees it: method, path, path
 * parameters ({name} in the registered path), query and form parameters, headers, the JSON body,
 * uploaded files (multipart) and the logged-in user (from the w-token header).
 */
public final class Call {

    /** A reply written as is (status 200), not wrapped in the envelope. */
    public static final class Raw {
        public final String contentType;
        public final byte[] body;

        Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One uploaded file of a multipart request. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Upload(String field, String fileName, String contentType, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    static final Gson GSON = new Gson();

    public final ChatServer server;
    public final State state;
    public final String method;
    public final String path;
    final Map<String, String> pathParams = new LinkedHashMap<>();
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    byte[] body = new byte[0];
    private JsonElement json;

    Call(ChatServer server, String method, String path) {
        this.server = server;
        this.state = server.state;
        this.method = method;
        this.path = path;
    }

    public static Raw raw(String contentType, byte[] body) {
        return new Raw(contentType, body);
    }

    /** A {name} part of the registered path. */
    public String pathParam(String name) {
        String v = pathParams.get(name);
        if (v == null) {
            throw new ApiError(400, "缺少参数：" + name);
        }
        return v;
    }

    public long pathLong(String name) {
        try {
            return Long.parseLong(pathParam(name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误：" + name);
        }
    }

    /** A query or form parameter, or null. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public List<String> params(String name) {
        List<String> v = params.get(name);
        return v == null ? new ArrayList<>() : v;
    }

    /** A header (name case-insensitive), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body (JsonNull when there is none). */
    public JsonElement json() {
        if (json == null) {
            String text = bodyText().trim();
            json = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        }
        return json;
    }

    /** The JSON body as an object ({} when there is none). */
    public JsonObject obj() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The JSON body read into a class. */
    public <T> T body(Class<T> type) {
        return GSON.fromJson(json(), type);
    }

    /** A string field of the JSON object body, or null. */
    public String str(String field) {
        JsonElement e = obj().get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public long num(String field, long def) {
        JsonElement e = obj().get(field);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    public boolean bool(String field, boolean def) {
        JsonElement e = obj().get(field);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        return e.getAsLong() != 0;
    }

    public List<Upload> uploads() {
        return uploads;
    }

    /** The logged-in user (from w-token); ApiError 401 when the token is missing or replaced. */
    public State.User user() {
        String token = header("w-token");
        State.User u = token == null ? null : state.userByToken(token);
        if (u == null) {
            throw new ApiError(401, "您的账号已在它处登录或登录已失效");
        }
        return u;
    }

    /** The logged-in user's id (see user()). */
    public long uid() {
        return user().id;
    }

    void parseQuery(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Reads a multipart/form-data body into parameters and uploads. */
    void parseMultipart(String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                break;
            }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (fileName != null) {
                uploads.add(new Upload(name, new File(fileName).getName(), type, data));
            } else if (name != null) {
                params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        String marker = key + "=\"";
        int i = line.indexOf("; " + marker);
        if (i < 0) {
            return null;
        }
        i += 2 + marker.length();
        int j = line.indexOf('"', i);
        return j < 0 ? null : line.substring(i, j);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

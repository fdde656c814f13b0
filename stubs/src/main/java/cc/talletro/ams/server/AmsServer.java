/*
 * Stand-in for the cloud's user interface server and its file server (outside servers the app
 * names by fixed address), run on 127.0.0.1 by the host (a test or the README example), which
 * points the settings "_AMS_urlbase" and "_FILE_ADDRESS" at getAddress(). State in memory:
 * - users by token: POST /setUserInfo {token, fields...} merges the fields and answers the user,
 *   POST /getUserInfo {token} answers the user (404 for an unknown token or interface);
 * - files by name: POST /upload?X-Progress-ID=<name> (multipart: "token", "fileName", the file part)
 *   stores the file and answers {"fileName", "size"}; GET /<name> serves it (404 if none).
 */
package cc.talletro.ams.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AmsServer implements HttpHandler {
    private final Map<String, JSONObject> users = new ConcurrentHashMap<String, JSONObject>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    private final HttpServer server;

    private AmsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static AmsServer start() throws IOException {
        AmsServer ams = new AmsServer();
        ams.server.start();
        return ams;
    }

    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = readAll(exchange.getRequestBody());
            if ("GET".equals(exchange.getRequestMethod())) {
                byte[] file = files.get(URLDecoder.decode(path, "UTF-8"));
                answer(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
            } else if ("upload".equals(path)) {
                upload(exchange, body);
            } else {
                JSONObject params = new JSONObject(new String(body, "UTF-8"));
                JSONObject user = users.get(params.optString("token"));
                if ("setUserInfo".equals(path)) {
                    if (user == null) {
                        user = new JSONObject();
                        users.put(params.optString("token"), user);
                    }
                    for (Iterator<String> keys = params.keys(); keys.hasNext();) {
                        String key = keys.next();
                        if (!"token".equals(key))
                            user.put(key, params.get(key));
                    }
                }
                boolean known = user != null && ("setUserInfo".equals(path) || "getUserInfo".equals(path));
                answer(exchange, known ? 200 : 404, (known ? user.toString() : "").getBytes("UTF-8"));
            }
        } catch (JSONException e) {
            answer(exchange, 400, new byte[0]);
        }
    }

    private void upload(HttpExchange exchange, byte[] body) throws IOException, JSONException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged.
        String form = new String(body, "ISO-8859-1");
        String query = exchange.getRequestURI().getQuery();
        String name = query != null && query.startsWith("X-Progress-ID=") ? query.substring(14) : null;
        byte[] content = null;
        for (String part : form.split(boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0)
                continue;
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4, part.length() - 2);
            if (headers.contains("filename=\""))
                content = value.getBytes("ISO-8859-1");
            else if (headers.contains("name=\"fileName\""))
                name = new String(value.getBytes("ISO-8859-1"), "UTF-8");
        }
        if (content == null || name == null || name.isEmpty()) {
            answer(exchange, 400, new byte[0]);
            return;
        }
        files.put(name, content);
        JSONObject result = new JSONObject().put("fileName", name).put("size", content.length);
        answer(exchange, 200, result.toString().getBytes("UTF-8"));
    }

    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1;)
            bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }
}

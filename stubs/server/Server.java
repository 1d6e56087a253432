// The app's server stand-in: a small working replacement of its server (JDK HTTP server and Gson) on a loopback port.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Answers the paths the app calls (see the route tables in Accounts, Catalog, Demands, Bookings and
 * Wallet) with {"code":1,"msg":..,"data":..} on success and {"code":0,"msg":..} otherwise. GET params
 * come from the query string; POST bodies are form-encoded, multipart (uploads) or JSON.
 * Start: {@code Server.start(0)} in a test, or {@code main} from the command line (port in args[0]).
 */
public final class Server {

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** One request: its params (query and body) and the files it uploads. */
    static final class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();

        Req(String path) { this.path = path; }

        /** The param, trimmed; "" when missing. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int num(String name, int otherwise) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    static final class Upload {
        String field, name;
        byte[] bytes;
    }

    /** A non-JSON answer (HTML page, picture, file). */
    static final class Page {
        final int status;
        final String type;
        final byte[] body;

        Page(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Page html(String html) {
            return new Page(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final State state;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Path fileDir;
    private final Map<String, byte[]> pictures = new HashMap<>();

    private Server(int port, Path dataFile) throws IOException {
        state = new State(dataFile);
        fileDir = Files.createTempDirectory("stand-in-files");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        Accounts.routes(this);
        Catalog.routes(this);
        Demands.routes(this);
        Bookings.routes(this);
        Wallet.routes(this);
        on("/uploadHeadImg", this::upload);
        on("/uploadImg", this::upload);
        on("/uploadImgMulti", this::upload);
        on("/files", q -> file(q.path.replaceFirst("^/files/?", "")));
        on("/img", q -> new Page(200, "image/png", picture(q.path.replaceFirst("^/img/?", ""))));
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), reading stubs/server/data.json from the working directory. */
    public static Server start(int port) throws IOException {
        return new Server(port, Path.of("stubs", "server", "data.json"));
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL the app is pointed at (ServiceUrlManager.SERVICE_BASE_URL). */
    public String url() { return "http://127.0.0.1:" + port(); }

    public State state() { return state; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Server stand-in at " + s.url());
    }

    // ---------------------------------------------------------------- routing and answers
    void on(String path, Handler h) { routes.put(path, h); }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object data) { return obj("code", 1, "msg", "成功", "data", data); }

    static Map<String, Object> done(String msg) { return obj("code", 1, "msg", msg); }

    static Map<String, Object> fail(String msg) { return obj("code", 0, "msg", msg); }

    /** A path from data.json ("/img/a.png") as a URL on this server; null for no picture (Picasso refuses ""). */
    String abs(String path) {
        return path == null || path.isEmpty() ? null : path.startsWith("http") ? path : url() + path;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        try {
            String path = ex.getRequestURI().getRawPath();
            Req q = new Req(path);
            form(ex.getRequestURI().getRawQuery(), q.params);
            body(ex, q);
            Handler h = routes.get(path);
            if (h == null && path.indexOf('/', 1) > 0) h = routes.get(path.substring(0, path.indexOf('/', 1)));
            if (h == null) {
                answer = fail("没有这个接口: " + path);
                status = 404;
            } else {
                synchronized (state) {
                    answer = h.handle(q);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail("服务器错误: " + e);
            status = 500;
        }
        Page page = answer instanceof Page ? (Page) answer
                : new Page(status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", page.type);
        ex.sendResponseHeaders(page.status, page.body.length == 0 ? -1 : page.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(page.body);
        }
    }

    // ---------------------------------------------------------------- params
    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static void body(HttpExchange ex, Req q) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            multipart(body, type, ex.getRequestHeaders().getFirst("Content-Type"), q);
        } else if (type.contains("json")) {
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<String> items = new ArrayList<>();
                    for (JsonElement item : e.getValue().getAsJsonArray()) items.add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
                    q.params.put(e.getKey(), String.join(",", items));
                } else {
                    q.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            form(new String(body, StandardCharsets.ISO_8859_1), q.params);
        }
    }

    /** multipart/form-data: text parts become params, file parts become uploads. */
    private static void multipart(byte[] body, String lower, String header, Req q) {
        String b = header.substring(lower.indexOf("boundary=") + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name"), file = attribute(head, "filename");
            if (file != null) {
                Upload u = new Upload();
                u.field = name;
                u.name = file;
                u.bytes = content;
                q.files.add(u);
            } else if (name != null) {
                q.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String head, String name) {
        for (String piece : head.split("[;\r\n]")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) return piece.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- uploads and files
    /** /uploadHeadImg, /uploadImg, /uploadImgMulti: stores each file and answers its URL (several: comma-joined). */
    private Object upload(Req q) throws IOException {
        if (q.files.isEmpty()) return fail("请选择图片");
        List<String> urls = new ArrayList<>();
        for (Upload u : q.files) {
            String name = state.newId() + "_" + u.name.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
            Files.write(fileDir.resolve(name), u.bytes);
            urls.add(url() + "/files/" + name);
        }
        return obj("code", 1, "msg", "上传成功", "data", String.join(",", urls));
    }

    private Object file(String name) throws IOException {
        Path f = fileDir.resolve(name).normalize();
        if (!f.startsWith(fileDir) || !Files.isRegularFile(f)) return new Page(404, "text/plain", new byte[0]);
        String type = Files.probeContentType(f);
        return new Page(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    /** /img/<name>: a small PNG in a colour taken from the name (ads, category icons of data.json). */
    private byte[] picture(String name) throws IOException {
        byte[] png = pictures.get(name);
        if (png == null) {
            System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            pictures.put(name, png);
        }
        return png;
    }
}

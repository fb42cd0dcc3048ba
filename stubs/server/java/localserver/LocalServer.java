/* Stand-in for the app's backend, which can't be had: a small local server (JDK httpserver) that
 * answers every "type" of /api/do.aspx from server-data.json and serves the images, videos and
 * pages its answers name. */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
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
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Start with {@link #start(int)} (0 = a free port) and point the app at {@link #url()} through
 * the "frame.server" system property. Each instance keeps its own copy of the data, so what one
 * test stores (users, favourites, orders, ...) is seen by that instance alone.
 */
public class LocalServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Api api;

    private LocalServer(HttpServer server, Api api) {
        this.server = server;
        this.api = api;
    }

    public static LocalServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final LocalServer local = new LocalServer(http, new Api(Api.loadData()));
        http.createContext("/", exchange -> {
            try {
                local.handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        http.start();
        return local;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Stands for WeChat Pay's payment notice: the order is paid (待发货, pay time now). Tests only. */
    public void notifyPaid(String orderno) {
        synchronized (api) {
            api.notifyPaid(orderno);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "localhost:" + server.getAddress().getPort()) + "/";
        if (path.equals("/api/do.aspx")) {
            JsonObject answer;
            synchronized (api) {
                answer = api.answer(query(exchange.getRequestURI().getRawQuery()));
            }
            byte[] body = GSON.toJson(expand(answer.deepCopy(), base)).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", body);
        } else if (path.startsWith("/img/")) {
            // "/thum/300x300" and the like, added for thumbnails, keep the image's colour.
            int thumb = path.indexOf("/thum/");
            send(exchange, 200, "image/png", png(thumb > 0 ? path.substring(0, thumb) : path));
        } else if (path.startsWith("/video/")) {
            send(exchange, 200, "video/mp4", VIDEO);
        } else {
            String html;
            synchronized (api) {
                html = api.htmlPage(path);
            }
            if (html == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "text/html; charset=utf-8", html.replace("@/", base).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                params.put(key, value);
            }
        }
        return params;
    }

    /** Makes the data's "@/..." paths (also inside "|" lists) absolute URLs on this server. */
    static JsonElement expand(JsonElement element, String base) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entries = object.entrySet();
            for (Map.Entry<String, JsonElement> entry : entries) {
                entry.setValue(expand(entry.getValue(), base));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, expand(array.get(i), base));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String value = element.getAsString();
            if (value.startsWith("@/") || value.contains("|@/")) {
                String[] parts = value.split("\\|", -1);
                for (int i = 0; i < parts.length; i++) {
                    if (parts[i].startsWith("@/")) {
                        parts[i] = base + parts[i].substring(2);
                    }
                }
                return new JsonPrimitive(String.join("|", parts));
            }
        }
        return element;
    }

    // A tiny MP4 header (an "ftyp" box): enough for a placeholder download.
    private static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private static final int[] COLOURS = {0xEF9A9A, 0xF48FB1, 0xCE93D8, 0x9FA8DA, 0x90CAF9, 0x80DEEA,
            0xA5D6A7, 0xE6EE9C, 0xFFE082, 0xFFAB91, 0xBCAAA4, 0xB0BEC5};

    /** A 64x64 PNG of one colour, picked from the path so each image keeps its own colour. */
    static byte[] png(String path) throws IOException {
        int rgb = COLOURS[Math.floorMod(path.hashCode(), COLOURS.length)];
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(idat, new Deflater(9));
        deflater.write(raw);
        deflater.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}

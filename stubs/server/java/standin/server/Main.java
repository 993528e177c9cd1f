// Stand-in for the servers the app talks to, on this machine: its HTTP API (POST /client/*, see Shop),
// Qiniu's upload host (multipart POST / with token, key, file) and the picture host (GET /pic/RRGGBB.png
// and GET /<uploaded key>), plus POST /admin/<action> for what staff and couriers do (and, from tests in this JVM only, payments).
// Start: Main <port>; tests: Main.start(port), Main.admin(action, key, value, ...).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import sun.misc.Unsafe;

public final class Main implements HttpHandler {
    static final Gson GSON = new Gson();
    static final Charset UTF8 = Charset.forName("UTF-8"), LATIN1 = Charset.forName("ISO-8859-1");
    /** The app's R.string.upload_token: Qiniu's form (access key:sign:url-safe base64 of {"scope","deadline"}). */
    static final String UPLOAD_TOKEN = "standin:upload:eyJzY29wZSI6InN0YW5kaW4iLCJkZWFkbGluZSI6MjAwMDAwMDAwMH0=";
    private static final String PORT = "standin.server.port";
    /** A secret made at start that only callers in this JVM (tests) can send: the billing actions need it. */
    private static final String BILLING = "standin.server.billing";

    private final Shop shop;
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();

    private Main(Shop shop) {
        this.shop = shop;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("stand-in server listening on port " + args[0]);
    }

    /** Starts the server once per JVM (a second call, from any class loader, does nothing). */
    public static synchronized void start(int port) throws IOException {
        if (System.getProperty(PORT) != null) return;
        InputStream in = Main.class.getResourceAsStream("/seed.json");
        if (in == null) in = new FileInputStream(new File("stubs/server/data/seed.json"));
        JsonObject seed = new JsonParser().parse(new String(readAll(in), UTF8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", new Main(new Shop(seed, "http://127.0.0.1:" + port + "/pic/")));
        server.start();
        System.setProperty(BILLING, UUID.randomUUID().toString());
        System.setProperty(PORT, String.valueOf(port));
    }

    /** Runs a staff/courier/billing action on the running server, e.g. admin("shipOrder", "orderId", 3, ...); returns the reply. */
    public static JsonObject admin(String action, Object... keyValues) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty(PORT) + "/admin/" + action).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        c.setRequestProperty("X-Billing", System.getProperty(BILLING));
        OutputStream out = c.getOutputStream();
        out.write(GSON.toJson(Shop.map(keyValues)).getBytes(UTF8));
        out.close();
        return new JsonParser().parse(new String(readAll(c.getInputStream()), UTF8)).getAsJsonObject();
    }

    /** The sign-in code last sent to this phone. */
    public static String smsCode(String phone) throws IOException {
        return admin("smsCode", "phone", phone).getAsJsonObject("data").get("code").getAsString();
    }

    @Override
    public void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] in = readAll(x.getRequestBody());
        boolean post = "POST".equals(x.getRequestMethod());
        try {
            if (path.matches("/admin/pay(Fee|Recharge)") && !System.getProperty(BILLING).equals(x.getRequestHeaders().getFirst("X-Billing"))) {
                reply(x, 403, "text/plain", "only a test in this JVM can mark a payment paid".getBytes(UTF8));
            } else if (post && (path.startsWith("/client/") || path.startsWith("/admin/"))) {
                reply(x, 200, "application/json; charset=UTF-8", envelope(path, in, x.getRequestHeaders().getFirst("Authorization")));
            } else if (post && path.equals("/")) {
                upload(x, in);
            } else if (path.matches("/pic/[0-9a-fA-F]{6}\\.png")) {
                reply(x, 200, "image/png", png(Integer.parseInt(path.substring(5, 11), 16)));
            } else if (files.containsKey(path.substring(1))) {
                reply(x, 200, "image/jpeg", files.get(path.substring(1)));
            } else {
                reply(x, 404, "text/plain", "not found".getBytes(UTF8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(x, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
        }
    }

    /** {"success","code","data","msg"}: code 20000 with the data object, or the failure's code and message. */
    private byte[] envelope(String path, byte[] in, String token) {
        Map<String, Object> r;
        try {
            String body = new String(in, UTF8).trim();
            JsonObject b = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
            shop.msg = "";
            Object data = path.startsWith("/client/") ? shop.client(path.substring(8), b, token) : shop.admin(path.substring(7), b);
            r = Shop.map("success", true, "code", 20000, "data", data, "msg", shop.msg);
        } catch (Shop.Fail f) {
            r = Shop.map("success", false, "code", f.code, "data", Shop.map(), "msg", f.getMessage());
        }
        return GSON.toJson(r).getBytes(UTF8);
    }

    /** Qiniu form upload: fields token, key, file; answers {"key","hash"} with the X-Reqid header its SDK requires. */
    private void upload(HttpExchange x, byte[] in) throws IOException {
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        Map<String, byte[]> parts = multipart(in, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        // Headers.add would send "X-reqid"; the SDK matches "X-Reqid" exactly, so it goes into the map as is.
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Unsafe u = (Unsafe) f.get(null);
            ((Map<String, List<String>>) u.getObject(x.getResponseHeaders(), u.objectFieldOffset(Headers.class.getDeclaredField("map"))))
                    .put("X-Reqid", Arrays.asList(UUID.randomUUID().toString()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        byte[] token = parts.get("token"), file = parts.get("file");
        // The token is only compared with one fixed string, while Qiniu checks the token's
        // signature and scope and that its deadline has not passed.
        if (token == null || !UPLOAD_TOKEN.equals(new String(token, UTF8))) {
            reply(x, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(UTF8));
        } else if (file == null) {
            reply(x, 400, "application/json", "{\"error\":\"file is empty\"}".getBytes(UTF8));
        } else {
            String hash;
            try {
                // The hash here is the file's plain SHA-1 in 40 hex digits, whereas Qiniu answers
                // with its own etag, a shorter url-safe base64 string built on SHA-1.
                hash = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(file)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            String key = parts.containsKey("key") ? new String(parts.get("key"), UTF8) : hash;
            // A key already held is simply replaced, while Qiniu, under a token whose scope names
            // only the bucket, refuses a different file under a key it already holds.
            files.put(key, file);
            reply(x, 200, "application/json", GSON.toJson(Shop.map("key", key, "hash", hash)).getBytes(UTF8));
        }
    }

    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        byte[] delim = ("--" + boundary).getBytes(LATIN1);
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (int i = indexOf(body, delim, 0); i >= 0; ) {
            int head = i + delim.length, data = indexOf(body, "\r\n\r\n".getBytes(LATIN1), head), next = indexOf(body, delim, Math.max(head, data));
            if (data < 0 || next < 0) break;
            Matcher m = name.matcher(new String(body, head, data - head, LATIN1));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, data + 4, next - 2));
            i = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw);
        for (int y = 0; y < 16; y++) {
            z.write(0);
            for (int x = 0; x < 16; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
        z.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] typed = new byte[4 + data.length];
        System.arraycopy(type.getBytes(LATIN1), 0, typed, 0, 4);
        System.arraycopy(data, 0, typed, 4, data.length);
        d.write(typed);
        CRC32 crc = new CRC32();
        crc.update(typed);
        d.writeInt((int) crc.getValue());
    }

    private static void reply(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = x.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}

// Stand-in for the app's image-processing server and pay/billing server, run on this machine.
package stubserver;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StubServer implements HttpHandler {
    private final String base, products;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> orders = ConcurrentHashMap.newKeySet();
    private final AtomicInteger ids = new AtomicInteger();

    private StubServer(String base, String products) {
        this.base = base;
        this.products = products;
    }

    public static HttpServer start(int port, String productsFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer h = new StubServer("http://127.0.0.1:" + s.getAddress().getPort() + "/", productsFile);
        s.createContext("/", h);
        s.createContext("/pay/status", h);
        s.start();
        return s;
    }

    public static void main(String[] a) throws IOException {
        HttpServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8765, a.length > 1 ? a[1] : "stubs/products.json");
        System.out.println("http://127.0.0.1:" + s.getAddress().getPort() + "/");
    }

    public void handle(HttpExchange x) throws IOException {
        String p = x.getRequestURI().getPath();
        try {
            byte[] in = x.getRequestBody().readAllBytes();
            String b = new String(in, UTF_8);
            switch (p) {
                case "/api/repair" -> ok(x, "{\"imageUrl\":\"" + store(repair(read(s(b, "base64")), b)) + "\"}");
                case "/api/beautify" -> send(x, 200, "image/png", png(beautify(read(part(x, in)))));
                case "/api/style" -> ok(x, "\"" + store(style(read(s(b, "contentBase64")), read(s(b, "styleBase64")))) + "\"");
                case "/api/colorize" -> ok(x, "{\"imageBase64\":\"" + Base64.getEncoder().encodeToString(png(colorize(read(part(x, in))))) + "\"}");
                case "/pay/products" -> ok(x, Files.readString(Path.of(products)).replaceAll("(?m)^//.*", "").trim());
                case "/pay/order" -> {
                    if (s(b, "token").isEmpty()) {
                        j(x, 200, 401, "token invalid", null);
                    } else {
                        String id = "o" + System.currentTimeMillis() + ids.incrementAndGet();
                        orders.add(id);
                        ok(x, "{\"orderId\":\"" + id + "\"}");
                    }
                }
                case "/pay/status" -> {
                    if (orders.contains(q(x, "orderId"))) ok(x, "{\"paid\":false}");
                    else j(x, 200, 404, "order not found", null);
                }
                case "/user/info" -> {
                    String t = q(x, "token");
                    if (t.isEmpty()) j(x, 200, 401, "token invalid", null);
                    else ok(x, "{\"token\":\"" + esc(t) + "\",\"userInfo\":{\"nickname\":\"" + esc("\u7528\u6237" + t.substring(Math.max(0, t.length() - 4)))
                            + "\"},\"vip_type\":0,\"vip\":false}");
                }
                default -> {
                    byte[] f = p.startsWith("/files/") ? files.get(p.substring(7)) : null;
                    if (f != null) send(x, 200, "image/png", f);
                    else j(x, 404, 404, "not found", null);
                }
            }
        } catch (Exception e) {
            j(x, 400, 400, e.toString(), null);
        }
    }

    private void ok(HttpExchange x, String data) throws IOException {
        j(x, 200, 200, "ok", data);
    }

    private static void j(HttpExchange x, int status, int code, String msg, String data) throws IOException {
        send(x, status, "application/json; charset=utf-8", ("{\"code\":" + code + ",\"message\":\"" + esc(msg) + "\""
                + (data == null ? "" : ",\"data\":" + data) + "}").getBytes(UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] d) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, d.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(d);
        }
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String q(HttpExchange x, String k) {
        String r = x.getRequestURI().getRawQuery();
        for (String p : (r == null ? "" : r).split("&")) {
            if (p.startsWith(k + "=")) return URLDecoder.decode(p.substring(k.length() + 1), UTF_8);
        }
        return "";
    }

    // the JSON string value of key k in b, "" when missing or not a string
    private static String s(String b, String k) {
        int i = b.indexOf("\"" + k + "\"");
        if (i < 0) return "";
        int c = b.indexOf(':', i) + 1;
        i = b.indexOf('"', c);
        if (i < 0 || !b.substring(c, i).isBlank()) return "";
        StringBuilder o = new StringBuilder();
        for (char ch; (ch = b.charAt(++i)) != '"'; o.append(ch)) {
            if (ch == '\\') {
                ch = b.charAt(++i);
                int e = "btnfr".indexOf(ch);
                if (e >= 0) {
                    ch = "\b\t\n\f\r".charAt(e);
                } else if (ch == 'u') {
                    ch = (char) Integer.parseInt(b.substring(i + 1, i + 5), 16);
                    i += 4;
                }
            }
        }
        return o.toString();
    }

    private static int n(String o, String k) {
        Matcher m = Pattern.compile("\"" + k + "\"\\s*:\\s*(-?[\\d.]+)").matcher(o);
        return m.find() ? (int) Double.parseDouble(m.group(1)) : 0;
    }

    private static byte[] part(HttpExchange x, byte[] in) {
        String ct = x.getRequestHeaders().getFirst("Content-Type");
        String s = new String(in, ISO_8859_1);
        int a = s.indexOf("\r\n\r\n", s.indexOf("name=\"file\"")) + 4;
        return Arrays.copyOfRange(in, a, s.indexOf("\r\n--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), a));
    }

    private static BufferedImage read(String b64) throws IOException {
        return read(Base64.getMimeDecoder().decode(b64));
    }

    private static BufferedImage read(byte[] d) throws IOException {
        BufferedImage s = ImageIO.read(new ByteArrayInputStream(d));
        if (s == null) throw new IOException("picture not decodable");
        int w = s.getWidth(), h = s.getHeight();
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        im.setRGB(0, 0, w, h, s.getRGB(0, 0, w, h, null, 0, w), 0, w);
        return im;
    }

    private static byte[] png(BufferedImage im) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    private String store(BufferedImage im) throws IOException {
        String name = "img" + ids.incrementAndGet() + ".png";
        files.put(name, png(im));
        return base + "files/" + name;
    }

    private static BufferedImage map(BufferedImage s, IntBinaryOperator f) {
        BufferedImage im = new BufferedImage(s.getWidth(), s.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < s.getHeight(); y++) {
            for (int x = 0; x < s.getWidth(); x++) im.setRGB(x, y, f.applyAsInt(x, y));
        }
        return im;
    }

    private static int cl(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private static int ch(BufferedImage im, int x, int y, int c) {
        return im.getRGB(Math.max(0, Math.min(x, im.getWidth() - 1)), Math.max(0, Math.min(y, im.getHeight() - 1))) >> c & 255;
    }

    private static int lum(int p) {
        return (299 * (p >> 16 & 255) + 587 * (p >> 8 & 255) + 114 * (p & 255)) / 1000;
    }

    // each rectangle: per pixel, linear between the pixels just outside left/right and top/bottom, averaged
    private static BufferedImage repair(BufferedImage im, String b) {
        String r = b.substring(b.indexOf("\"rectangles\""));
        Matcher m = Pattern.compile("\\{[^}]*}").matcher(r.substring(0, r.indexOf(']')));
        while (m.find()) {
            String o = m.group();
            int x = n(o, "x"), y = n(o, "y"), w = n(o, "width"), h = n(o, "height");
            if (w < 0) x += w;
            if (h < 0) y += h;
            int x0 = Math.max(x, 0), y0 = Math.max(y, 0);
            int x1 = Math.min(x + Math.abs(w), im.getWidth()), y1 = Math.min(y + Math.abs(h), im.getHeight());
            for (int v = y0; v < y1; v++) {
                for (int u = x0; u < x1; u++) {
                    float[] a = new float[5];
                    edge(im, a, x0 - 1, v, x1, v, (u - x0 + 1f) / (x1 - x0 + 1));
                    edge(im, a, u, y0 - 1, u, y1, (v - y0 + 1f) / (y1 - y0 + 1));
                    int p = 0;
                    for (int c = 0; c < 4; c++) p |= Math.round(a[c] / a[4]) << 8 * c;
                    if (a[4] > 0) im.setRGB(u, v, p);
                }
            }
        }
        return im;
    }

    private static void edge(BufferedImage im, float[] a, int ax, int ay, int bx, int by, float t) {
        boolean in1 = ax >= 0 && ay >= 0, in2 = bx < im.getWidth() && by < im.getHeight();
        if (!in1 && !in2) return;
        int p = in1 ? im.getRGB(ax, ay) : im.getRGB(bx, by), q = in2 ? im.getRGB(bx, by) : p;
        for (int c = 0; c < 4; c++) a[c] += (p >> 8 * c & 255) * (1 - t) + (q >> 8 * c & 255) * t;
        a[4]++;
    }

    // light 3x3 smoothing blended half with the original, plus a brightness lift
    private static BufferedImage beautify(BufferedImage im) {
        return map(im, (x, y) -> {
            int o = im.getRGB(x, y) & 0xff000000;
            for (int c = 0; c < 24; c += 8) {
                int s = 0;
                for (int i = -1; i < 2; i++) {
                    for (int k = -1; k < 2; k++) s += ch(im, x + i, y + k, c);
                }
                o |= cl((ch(im, x, y, c) + s / 9) / 2 + 20) << c;
            }
            return o;
        });
    }

    // content luminance times the style picture's mean colour
    private static BufferedImage style(BufferedImage im, BufferedImage st) {
        long[] m = new long[3];
        int[] px = st.getRGB(0, 0, st.getWidth(), st.getHeight(), null, 0, st.getWidth());
        for (int p : px) {
            for (int c = 0; c < 3; c++) m[c] += p >> 8 * c & 255;
        }
        return map(im, (x, y) -> {
            int p = im.getRGB(x, y), o = p & 0xff000000;
            for (int c = 0; c < 3; c++) o |= cl((int) (lum(p) * m[c] / px.length / 128)) << 8 * c;
            return o;
        });
    }

    // sepia map of luminance
    private static BufferedImage colorize(BufferedImage im) {
        return map(im, (x, y) -> {
            int p = im.getRGB(x, y), l = lum(p);
            return p & 0xff000000 | cl(l + 40) << 16 | cl(l + 15) << 8 | cl(l - 20);
        });
    }
}

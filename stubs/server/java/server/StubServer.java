// 代替: 应用的后台服务器（action3.3.do.php/?action=…、pypay/… 支付接口、/Data/attachment/user/ 图片），在 127.0.0.1 上运行。
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 后台替身。应用的设置 server_base_url 指向 http://127.0.0.1:8866/。
 * 操作按 action 名登记（register），每组功能一个类在构造里登记自己的操作，共用一个 Store。
 * 同一个 JVM 里再次 start 返回正在运行的那个；stop 后再 start 是全新的数据。
 */
public class StubServer {

    public static final int PORT = 8866;
    static final String ACTION_PATH = "/action3.3.do.php";
    static final String FILE_PREFIX = "/Data/attachment/user";
    /** 上传的文件在 FILE_PREFIX 下，数据文件里的广告图在 /Data/attachment/ad 等下 */
    static final String FILES_PATH = "/Data/attachment/";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static StubServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final String baseUrl;
    private final Map<String, Action> actions = new HashMap<String, Action>();
    private final Map<String, Action> paths = new HashMap<String, Action>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final boolean log = Boolean.getBoolean("stubserver.log");

    /** 在 127.0.0.1:port 启动（port 为 0 时自选）；已在运行时返回运行中的那个 */
    public static synchronized StubServer start(int port) {
        if (running != null) {
            return running;
        }
        try {
            running = new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("StubServer cannot listen on 127.0.0.1:" + port, e);
        }
        return running;
    }

    /** 正在运行的服务器，没有时为 null */
    public static synchronized StubServer running() {
        return running;
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        // 各组操作在这里登记
        SystemActions.register(this);
        AccountActions.register(this);
        PayActions.register(this);
        OrderActions.register(this);
        AccountExtraActions.register(this);
        ProductPublishActions.register(this);
        HomeActions.register(this);
        DiscoverActions.register(this);
        MessageAndUserPageActions.register(this);
        TravelPostActions.register(this);
        ProductDetailActions.register(this);
        GuideCentreActions.register(this);
        SocialActions.register(this);
        // CouponActions 包住 OrderActions 的 user_trade_addtrade，须在它之后登记
        CouponActions.register(this);
        CalendarActions.register(this);
        ListActions.register(this);
        GuideActions.register(this);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
    }

    public synchronized void stop() {
        http.stop(0);
        executor.shutdownNow();
        synchronized (StubServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** 根地址，如 http://127.0.0.1:8866/ */
    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    /** 登记一个 action；同名的后登记者为准 */
    public void register(String action, Action handler) {
        actions.put(action, handler);
    }

    /** 已登记的 action，没有时为 null（一个操作借用另一个的处理时用） */
    public Action handler(String action) {
        return actions.get(action);
    }

    /** 登记一个路径（如 /pypay/wxpay/wxpayapi.php，末尾不带 /） */
    public void registerPath(String path, Action handler) {
        paths.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = normalize(exchange.getRequestURI().getRawPath());
            String method = exchange.getRequestMethod();
            if (path.startsWith(FILES_PATH) && ("GET".equalsIgnoreCase(method) || "HEAD".equalsIgnoreCase(method))) {
                serveFile(exchange, URLDecoder.decode(path.startsWith(FILE_PREFIX + "/") ? path.substring(FILE_PREFIX.length()) : path, "UTF-8"));
                return;
            }
            Request req = new Request(exchange, baseUrl);
            JsonObject reply;
            if (ACTION_PATH.equals(path)) {
                String action = req.param("action", "");
                Action handler = actions.get(action);
                reply = handler != null ? call(handler, req) : Envelope.fail("未知的操作: " + action);
                if (log) {
                    System.err.println("StubServer " + method + " " + action + " " + req.params().keySet() + " -> " + reply);
                }
            } else if (paths.containsKey(path)) {
                reply = call(paths.get(path), req);
                if (log) {
                    System.err.println("StubServer " + method + " " + path + " -> " + reply);
                }
            } else {
                sendText(exchange, 404, "text/plain; charset=utf-8", ("Not Found: " + path).getBytes(UTF8));
                return;
            }
            sendText(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF8));
        } catch (Exception e) {
            e.printStackTrace();
            sendText(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject call(Action handler, Request req) {
        try {
            JsonObject reply;
            synchronized (store) {
                reply = handler.handle(req, store);
            }
            return reply != null ? reply : Envelope.fail("失败");
        } catch (Exception e) {
            e.printStackTrace();
            return Envelope.fail("服务器错误");
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        Store.StoredFile f;
        synchronized (store) {
            f = store.files.get(path);
            if (f == null) {
                // 缩略图 xxx_s.jpg / xxx_m.jpg 给原图
                f = store.files.get(path.replace("_s.", ".").replace("_m.", "."));
            }
        }
        if (f == null) {
            sendText(exchange, 404, "text/plain; charset=utf-8", ("Not Found: " + path).getBytes(UTF8));
            return;
        }
        String type = f.contentType;
        if (type == null || type.startsWith("multipart/") || type.length() == 0) {
            type = guessType(path);
        }
        sendText(exchange, 200, type, f.bytes);
    }

    private static String guessType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        } else if (p.endsWith(".gif")) {
            return "image/gif";
        } else if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (p.endsWith(".amr")) {
            return "audio/amr";
        } else if (p.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }

    private static void sendText(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equalsIgnoreCase(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** 去掉重复的 / 和末尾的 / */
    static String normalize(String path) {
        if (path == null || path.length() == 0) {
            return "/";
        }
        String p = path.replaceAll("/{2,}", "/");
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}

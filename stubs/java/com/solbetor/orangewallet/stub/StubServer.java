package com.solbetor.orangewallet.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own REST servers, which can't be reached here: every host the app names
 * (application.service.example, app.example, app.service.example, api.member-portal.example,
 * portal.acme-pay.example, api.shop.example, shop.example, files.example,
 * files.sample-host.example) resolves to this one HTTPS server on this machine (stubs/hosts,
 * stubs/stub.p12). Its tables live in memory, seeded from stubs/data/*.json; every reply is
 * computed from them and the request. Paths match without regard to case; the first path segment
 * picks the endpoint, the rest are its arguments.
 */
public class StubServer {

    /** One endpoint: its reply is turned into JSON, or sent as is when it is a byte array. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** What the app sent: method, path arguments, JSON body, or an uploaded file. */
    public static class Request {
        public String method;
        public List<String> args = new ArrayList<>();
        public JsonObject body = new JsonObject();
        public String fileName;
        public byte[] file;

        /** Path argument i, "" when absent. */
        public String arg(int i) {
            return i < args.size() ? args.get(i) : "";
        }

        /** Body value of a key, "" when absent or null. */
        public String get(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    private static StubServer instance;

    public final Db db = new Db();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpsServer server;

    /** Starts the server once per JVM on stub.ip:443 (127.0.0.1 by default), seeded anew. */
    public static synchronized StubServer start() throws Exception {
        if (instance == null) {
            StubServer s = new StubServer();
            s.on("UploadPhoto", r -> {
                String name = r.arg(0) + "_" + (s.db.files.size() + 1) + "_" + r.fileName;
                s.db.files.put(name, r.file);
                return Db.list(Db.row("userid", r.arg(0), "photoname", name));
            });
            s.on("documents", r -> s.db.files.get(r.arg(0)));
            AccountApi.register(s);
            ProfileApi.register(s);
            MoneyApi.register(s);
            EpinApi.register(s);
            TeamApi.register(s);
            ShopApi.register(s);
            s.listen();
            instance = s;
        }
        instance.reset();
        return instance;
    }

    /** Puts every table back to its seed. */
    public synchronized void reset() throws IOException {
        db.load(System.getProperty("stub.data", "stubs/data"));
    }

    /** Sets an endpoint and returns the one it replaces. */
    public Endpoint on(String name, Endpoint endpoint) {
        return endpoints.put(name.toLowerCase(Locale.ROOT), endpoint);
    }

    private void listen() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "stubs/stub.p12"))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        server.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            List<String> parts = new ArrayList<>();
            for (String p : path.split("/")) {
                if (!p.isEmpty()) {
                    parts.add(URLDecoder.decode(p, "UTF-8"));
                }
            }
            Endpoint endpoint = parts.isEmpty() ? null : endpoints.get(parts.get(0).toLowerCase(Locale.ROOT));
            if (endpoint == null) {
                send(ex, 404, ("{\"Message\":\"No endpoint " + path + "\"}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request r = new Request();
            r.method = ex.getRequestMethod();
            r.args.addAll(parts.subList(1, parts.size()));
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                readMultipart(r, raw, type.substring(type.indexOf("boundary=") + 9));
            } else if (raw.length > 0) {
                JsonElement body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    r.body = body.getAsJsonObject();
                }
            }
            Object reply;
            synchronized (this) {
                reply = endpoint.handle(r);
            }
            if (reply == null) {
                send(ex, 404, "{\"Message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, reply instanceof byte[] ? (byte[]) reply : gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, ("{\"Message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Takes the first part that carries a file name: its name and its bytes. */
    private static void readMultipart(Request r, byte[] raw, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("filename=\"");
        if (start < 0) {
            return;
        }
        int nameEnd = text.indexOf('"', start + 10);
        r.fileName = text.substring(start + 10, nameEnd);
        int dataStart = text.indexOf("\r\n\r\n", nameEnd) + 4;
        int dataEnd = text.indexOf(new String(delimiter, StandardCharsets.ISO_8859_1), dataStart) - 2;
        r.file = Arrays.copyOfRange(raw, dataStart, dataEnd);
    }
}

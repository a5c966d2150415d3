// Plain stand-in for the game's server: HTTP API on 127.0.0.1:8090 (also the uploaded pictures under
// /cos/ and the time source at /), socket.io pushes on 127.0.0.1:9005, and the teacher's console
// (standard input, or POST /teacher with the same line).
package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StandInServer {
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, String> sockets = new ConcurrentHashMap<>();
    final String dataPath;
    final File cos = new File(System.getProperty("sand.cos", "target/cos"));
    SocketIOServer io;
    Api api;

    StandInServer(String dataPath) throws IOException {
        this.dataPath = dataPath;
        reset();
    }

    public static void main(String[] args) throws Exception {
        int http = Integer.parseInt(arg(args, 0, "sand.http.port", "8090"));
        int socket = Integer.parseInt(arg(args, 1, "sand.socket.port", "9005"));
        StandInServer s = new StandInServer(arg(args, 2, "sand.data", "stubs/server/data.json"));
        s.start(http, socket);
        System.out.println("stand-in server ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) System.out.println(s.teacher(line));
        }
    }

    static String arg(String[] args, int i, String property, String def) {
        return args.length > i ? args[i] : System.getProperty(property, def);
    }

    final void reset() {
        try (Reader r = new InputStreamReader(new FileInputStream(dataPath), StandardCharsets.UTF_8)) {
            api = new Api(this, gson.fromJson(r, Data.class));
        } catch (IOException e) {
            throw new RuntimeException("cannot read " + dataPath, e);
        }
    }

    synchronized String teacher(String line) {
        return api.teacher(line);
    }

    void start(int httpPort, int socketPort) throws IOException {
        Configuration cfg = new Configuration();
        cfg.setHostname("127.0.0.1");
        cfg.setPort(socketPort);
        cfg.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(cfg);
        io.addConnectListener(c -> bind(c, c.getHandshakeData().getSingleUrlParam("token")));
        io.addDisconnectListener(c -> sockets.remove(c.getSessionId().toString()));
        io.addEventListener("bind", String.class, (c, token, ack) -> bind(c, token));
        io.start();

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    synchronized void bind(SocketIOClient c, String token) {
        String m = token == null ? null : api.tokens.get(token);
        if (m != null) sockets.put(c.getSessionId().toString(), m);
    }

    int emit(String event, Object payload, Collection<String> members) {
        int n = 0;
        for (SocketIOClient c : io.getAllClients()) {
            if (members.contains(sockets.get(c.getSessionId().toString()))) {
                c.sendEvent(event, payload);
                n++;
            }
        }
        System.out.println("[socket] " + event + " " + gson.toJson(payload) + " -> " + members + " (" + n + " socket(s))");
        return n;
    }

    void emitTo(String socketId, String event) {
        try {
            SocketIOClient c = io.getClient(UUID.fromString(socketId));
            if (c != null) c.sendEvent(event);
        } catch (IllegalArgumentException e) {
            System.out.println("[socket] unknown socket id " + socketId);
        }
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (path.startsWith("/sand-app/")) {
                Map<String, String> p = form(ex.getRequestURI().getRawQuery());
                p.putAll(form(body));
                String out;
                synchronized (this) {
                    out = api.call(path.substring(10), p, ex.getRequestHeaders().getFirst("token"),
                            ex.getRequestHeaders().getFirst("class_id"), ex.getRequestHeaders().getFirst("socketid"));
                }
                send(ex, 200, "application/json;charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/cos/")) {
                File f = new File(cos, path.substring(5));
                boolean inside = f.getCanonicalPath().startsWith(cos.getCanonicalPath() + File.separator);
                if (inside && f.isFile()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
                } else send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/teacher")) {
                send(ex, 200, "text/plain;charset=utf-8", (teacher(body) + "\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/")) {
                send(ex, 200, "text/plain;charset=utf-8", "stand-in server\n".getBytes(StandardCharsets.UTF_8));
            } else send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) m.put(Api.decode(kv.substring(0, eq)), Api.decode(kv.substring(eq + 1)));
        }
        return m;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
